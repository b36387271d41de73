/*
 * Gson data holder for a user's profile as nested inside a Comment. Most keys are stored but only
 * the display name and photo path are readable. Keys whose JSON shape varies are typed Object, so
 * Gson gives them null, a Double, a String or a map at runtime.
 */
package app.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("id_facebook")
    @Expose
    private Object idFacebook;
    @SerializedName("id_google")
    @Expose
    private Object idGoogle;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("id_company")
    @Expose
    private Integer idCompany;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * Typed String here while the matching key in UserSummary is Object, so a non-string value in
     * this key would fail parsing for this class only.
     */
    @SerializedName("skin_front")
    @Expose
    private String skinFront;
    @SerializedName("skin_back")
    @Expose
    private Object skinBack;
    @SerializedName("id_language")
    @Expose
    private Integer idLanguage;
    @SerializedName("gender")
    @Expose
    private Object gender;
    @SerializedName("user_photo")
    @Expose
    private String userPhoto;
    @SerializedName("comp_db_connection")
    @Expose
    private Object compDbConnection;
    @SerializedName("id_facebook_android")
    @Expose
    private Object idFacebookAndroid;
    @SerializedName("photo_path")
    @Expose
    private String photoPath;

    public String getName() {
        return name;
    }

    /**
     * Returns "photo_path", not "user_photo"; the two keys are separate fields, and the name
     * getPhoto hides which one is used.
     */
    public String getPhoto() {
        return photoPath;
    }
}
