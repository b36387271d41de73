/*
 * Holds one user account parsed by Gson from JSON, with each key mapped by SerializedName and read
 * back through plain getters that return the stored value or null. Ids and flags are boxed
 * Integers, so any key absent from the JSON comes back as null rather than 0.
 */
package app.model2;

public class UserAccount {

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("id")
	private Integer id;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("name")
	private String name;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("email")
	private String email;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("id_facebook")
	private String idFacebook;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("id_google")
	private String idGoogle;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("is_active")
	private Integer isActive;
	/**
	 * Private with no getter in this class, so outside it the value is readable only through
	 * reflection such as Gson's; the same holds for "id_facebook_android".
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("id_company")
	private Integer idCompany;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("username")
	private String username;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("skin_front")
	private String skinFront;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("skin_back")
	private String skinBack;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("id_language")
	private Integer idLanguage;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("gender")
	private String gender;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("user_photo")
	private String userPhoto;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("comp_db_connection")
	private String compDbConnection;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("id_facebook_android")
	private String idFacebookAndroid;

	/**
	 * Returns the raw "comp_db_connection" string unchanged; nothing here parses or checks it.
	 */
	public String getCompDbConnection(){
		return this.compDbConnection;
	}

	public String getEmail(){
		return this.email;
	}

	public String getGender(){
		return this.gender;
	}

	public Integer getId(){
		return this.id;
	}

	public String getIdFacebook(){
		return this.idFacebook;
	}

	public String getIdGoogle(){
		return this.idGoogle;
	}

	public Integer getIdLanguage(){
		return this.idLanguage;
	}

	/**
	 * Returns the Integer as stored, not a boolean; null means the key was absent, so callers
	 * comparing it with 1 should use equals or check for null before unboxing.
	 */
	public Integer getIsActive(){
		return this.isActive;
	}

	public String getName(){
		return this.name;
	}

	public String getSkinBack(){
		return this.skinBack;
	}

	public String getSkinFront(){
		return this.skinFront;
	}

	public String getUserPhoto(){
		return this.userPhoto;
	}

	public String getUsername(){
		return this.username;
	}

}
