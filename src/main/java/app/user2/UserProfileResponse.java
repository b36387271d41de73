/*
 * Top-level Gson target for a profile reply. It nests UserDetail (which itself holds EmployeeInfo
 * and Company), the User account, one follower, following and friend entry, and three counts.
 * Reaching the employee fields takes getUserInfo then getEmployee, and either step can return
 * null.
 */
package app.user2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * This user_info key holds a UserDetail, whose own user_info holds EmployeeInfo, so the key
     * name appears at two levels.
     */
    @SerializedName("user_info")
    @Expose
    private UserDetail userInfo;
    @SerializedName("follower_count")
    @Expose
    private Integer followerCount;
    @SerializedName("following_count")
    @Expose
    private Integer followingCount;
    @SerializedName("friend_count")
    @Expose
    private Integer friendCount;
    @SerializedName("follower")
    @Expose
    private FollowerEntry follower;
    /**
     * The following entry has no getter here, unlike follower and friend.
     */
    @SerializedName("following")
    @Expose
    private FollowingEntry following;
    @SerializedName("friend")
    @Expose
    private FriendEntry friend;
    @SerializedName("user")
    @Expose
    private User user;

    public FollowerEntry getFollower() {
        return follower;
    }

    /**
     * The three count getters return boxed values, so a missing count is null and unboxing it to
     * int throws.
     */
    public Integer getFollowerCount() {
        return followerCount;
    }

    public Integer getFollowingCount() {
        return followingCount;
    }

    public FriendEntry getFriend() {
        return friend;
    }

    public Integer getFriendCount() {
        return friendCount;
    }

    public User getUser() {
        return user;
    }

    public UserDetail getUserInfo() {
        return userInfo;
    }
}
