/*
 * Gson data holder for a post's author inside a Post, with the same JSON keys as UserProfile. Only
 * the name and "photo_path" are readable. Here "skin_front" is typed Object, so it accepts any
 * JSON shape, whereas UserProfile types it as String.
 */
package app.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSummary {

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
     * As Object, this accepts a string, number, object or null without a parsing error.
     */
    @SerializedName("skin_front")
    @Expose
    private Object skinFront;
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
     * Reads "photo_path", while the separate "user_photo" key is stored but has no getter.
     */
    public String getPhotoPath() {
        return photoPath;
    }
}
