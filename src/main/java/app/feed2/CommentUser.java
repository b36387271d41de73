/*
 * Gson model for the user object nested under a comment's "user" key; Gson fills the private
 * fields by reflection using the JSON names in @SerializedName, and callers read back only the
 * name and photo path. Fields typed Object accept any JSON shape without failing the parse, and
 * Gson stores them as its generic maps, lists, strings, numbers or null.
 */
package app.feed2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentUser {

    @SerializedName("id")
    @Expose
    private Integer userId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("id_facebook")
    @Expose
    private Object facebookId;
    @SerializedName("id_google")
    @Expose
    private Object googleId;
    @SerializedName("id_university")
    @Expose
    private Integer universityId;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("skin_front")
    @Expose
    private Object skinFront;
    @SerializedName("skin_back")
    @Expose
    private Object skinBack;
    @SerializedName("id_language")
    @Expose
    private Integer languageId;
    @SerializedName("gender")
    @Expose
    private Object gender;
    @SerializedName("user_photo")
    @Expose
    private Object userPhoto;
    @SerializedName("univ_db_connection")
    @Expose
    private Object univDbConnection;
    @SerializedName("photo_path")
    @Expose
    private String photoPath;

    public String getName() {
        return name;
    }

    /**
     * Returns the value from the "photo_path" key, not "user_photo", and gives null when that key
     * is missing.
     */
    public String getPhoto() {
        return photoPath;
    }
}
