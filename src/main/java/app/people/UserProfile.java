package app.people;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A member of a group as the member list shows it. id_friend is null when the signed-in user is
 * not friends with this member.
 */
public class UserProfile {

    /**
     * Id of the friendship record with the signed-in user, which unfriending sends.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("id_user")
    @Expose
    private Integer userId;
    @SerializedName("id_friend")
    @Expose
    private Integer friendId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("photo_path")
    @Expose
    private String photoPath;

    public Integer getId() {
        return id;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getFriendId() {
        return friendId;
    }

    public String getName() {
        return name;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
