/*
 * One entry in a FollowerPage list, filled by Gson from its data array. It can carry follower,
 * following and friend ids together; which of them are set depends on the JSON, since any missing
 * key leaves its field null. Two similar key pairs bind to separate fields.
 */
package app.social;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SocialConnection {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_user")
    @Expose
    private Integer userId;
    /**
     * id_follower binds here, apart from follower_id further down; getFollowerUserId reads this
     * field.
     */
    @SerializedName("id_follower")
    @Expose
    private Integer followerUserId;
    @SerializedName("id_company")
    @Expose
    private Integer companyId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("user_photo")
    @Expose
    private Object userPhoto;
    @SerializedName("company_code")
    @Expose
    private String companyCode;
    /**
     * follower_id binds here and is what getFollowerId returns, not id_follower.
     */
    @SerializedName("follower_id")
    @Expose
    private Integer followerId;
    /**
     * id_following, read by getFollowingUserId, is a different key from following_id, read by
     * getFollowingId.
     */
    @SerializedName("id_following")
    @Expose
    private Integer followingUserId;
    @SerializedName("following_id")
    @Expose
    private Integer followingId;
    @SerializedName("friend_id")
    @Expose
    private Integer friendId;
    @SerializedName("photo_path")
    @Expose
    private String photoPath;
    @SerializedName("route_social_life_people")
    @Expose
    private String socialLifeRoute;

    public Integer getFollowerId() {
        return followerId;
    }

    public Integer getFollowingId() {
        return followingId;
    }

    public Integer getFriendId() {
        return friendId;
    }

    public Integer getFollowerUserId() {
        return followerUserId;
    }

    public Integer getFollowingUserId() {
        return followingUserId;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns photo_path as sent; the Object userPhoto field has no getter.
     */
    public String getPhotoPath() {
        return photoPath;
    }
}
