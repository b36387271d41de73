/*
 * Gson model for a post's author under the post's "user" key. It has the same JSON keys as
 * CommentUser but is a separate type, so a change to one does not carry over to the other. Only
 * the id, name and photo path can be read back.
 */
package app.feed2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostUser {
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

    /**
     * Named getId, not getUserId, and returns the value of the "id" key.
     */
    public Integer getId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns "photo_path"; the "user_photo" value, typed Object, has no getter.
     */
    public String getPhotoPath() {
        return photoPath;
    }
}
