/*
 * Gson model of one social-group entry from a SocialGroupPage. getPicture returns group_picture
 * and getPictureUrl returns picture_path, which are two distinct fields. route_social_life_group
 * and id_owner are read in but have no getter.
 */
package app.socialgroup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model for a single social-group entry.
 */
public class SocialGroup {
    @SerializedName("id")
    @Expose
    private Integer groupId;
    @SerializedName("group_name")
    @Expose
    private String groupName;
    @SerializedName("group_picture")
    @Expose
    private String groupPicture;
    @SerializedName("id_owner")
    @Expose
    private Integer ownerId;
    @SerializedName("id_group_member")
    @Expose
    private Integer groupMemberId;
    @SerializedName("group_member_count")
    @Expose
    private Integer memberCount;
    @SerializedName("picture_path")
    @Expose
    private String picturePath;
    /**
     * The owner arrives as a plain string here, not as a nested object or id.
     */
    @SerializedName("owner")
    @Expose
    private String owner;
    @SerializedName("route_social_life_group")
    @Expose
    private String routeSocialLifeGroup;

    public Integer getMemberCount() {
        return memberCount;
    }

    public String getName() {
        return groupName;
    }

    public String getPicture() {
        return groupPicture;
    }

    /**
     * Returns the group's own id. getIdGroupMember returns id_group_member, which is a separate
     * value.
     */
    public Integer getIdGroup() {
        return groupId;
    }

    public Integer getIdGroupMember() {
        return groupMemberId;
    }

    public String getOwner() {
        return owner;
    }

    public String getPictureUrl() {
        return picturePath;
    }
}
