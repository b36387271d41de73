/*
 * Follower entry from UserProfileResponse; Gson fills all three ids, but only id has a getter.
 */
package app.user2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FollowerEntry {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_user")
    @Expose
    private Integer userId;
    @SerializedName("id_follower")
    @Expose
    private Integer followerId;

    public Integer getId() {
        return id;
    }
}
