/*
 * Following entry from UserProfileResponse whose ids are set by Gson; no getters exist here.
 */
package app.user2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FollowingEntry {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_user")
    @Expose
    private Integer userId;
    @SerializedName("id_follower")
    @Expose
    private Integer followerId;
}
