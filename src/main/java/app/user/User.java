/*
 * Minimal user entry parsed by Gson: id, name and photo path, with getters for the name and the
 * path only.
 */
package app.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User{
    @Expose
    @SerializedName("id_user")
    private Integer idUser;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("photo_path")
    private String photoPath;

    public String getName() {
        return name;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
