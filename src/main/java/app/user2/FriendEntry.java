/*
 * Friend entry from the friend key of UserProfileResponse. Gson fills all five fields, but only
 * getId reads one back.
 */
package app.user2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FriendEntry {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_user")
    @Expose
    private Integer userId;
    @SerializedName("id_friend")
    @Expose
    private Integer friendId;
    @SerializedName("description")
    @Expose
    private Object description;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;

    /**
     * Boxed, so a missing id key yields null.
     */
    public Integer getId() {
        return id;
    }
}
