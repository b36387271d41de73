/*
 * Holds three counts that Gson reads from snake_case JSON keys through @SerializedName. The
 * getters return the boxed values, which stay null when a key is absent.
 */
package app.follower;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FollowerCounts {

    @SerializedName("follower_count")
    @Expose
    private Integer followerCount;
    @SerializedName("following_count")
    @Expose
    private Integer followingCount;
    @SerializedName("friend_count")
    @Expose
    private Integer friendCount;

    public Integer getFollowerCount() {
        return followerCount;
    }

    public Integer getFollowingCount() {
        return followingCount;
    }

    public Integer getFriendCount() {
        return friendCount;
    }

}
