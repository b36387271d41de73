/*
 * User account bound by Gson from the user key of UserProfileResponse. Only name and email have
 * getters. The remaining fields, including the social login ids, are filled by reflection only.
 */
package app.user2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * The three social login id fields are Object, so null, a number (held as a Double) or a
     * string all bind.
     */
    @SerializedName("id_facebook")
    @Expose
    private Object facebookId;
    @SerializedName("id_google")
    @Expose
    private Object googleId;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("id_company")
    @Expose
    private Integer companyId;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("skin_front")
    @Expose
    private String skinFront;
    @SerializedName("skin_back")
    @Expose
    private String skinBack;
    @SerializedName("id_language")
    @Expose
    private Integer languageId;
    @SerializedName("gender")
    @Expose
    private Object gender;
    @SerializedName("user_photo")
    @Expose
    private Object userPhoto;
    /**
     * The comp_db_connection value is stored as plain text and not used by any method here.
     */
    @SerializedName("comp_db_connection")
    @Expose
    private String compDbConnection;
    @SerializedName("id_facebook_android")
    @Expose
    private Object facebookAndroidId;

    /**
     * Returns null when the email key is absent.
     */
    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }
}
