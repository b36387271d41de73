/*
 * Holds the sender details nested inside a notification, mapped by Gson from "id_user", "name",
 * "photo_path" and "email". The email is parsed but has no getter.
 */
package app.notification2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable {

    @SerializedName("id_user")
    @Expose
    private Integer userId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("photo_path")
    @Expose
    private String photoPath;
    @SerializedName("email")
    @Expose
    private String email;

    public Integer getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returned exactly as the server sent it.
     */
    public String getPhotoPath() {
        return photoPath;
    }
}
