/*
 * Holds one group entry from JSON, including its id, name, picture, owner and member count, filled
 * by Gson from the key in each SerializedName. GroupPage lists these under data. The owner id and
 * the route field are read from JSON but have no getters.
 */
package app.group2;

public class Group {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    private Integer groupId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("group_name")
    private String groupName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("group_picture")
    private String groupPicture;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_owner")
    private Integer ownerId;
    /**
     * An Integer, so a missing count stays null, and unboxing it without a check throws
     * NullPointerException.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("group_member_count")
    private Integer memberCount;
    /**
     * id_group_member is a String, unlike the Integer ids around it, so a numeric JSON value
     * arrives as its text, with 12 becoming "12".
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_group_member")
    private String groupMemberId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("picture_path")
    private String picturePath;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("owner")
    private String owner;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("route_social_life_group")
    private String routeSocialLifeGroup;

    public Integer getMemberCount() {
        return memberCount;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupPicture() {
        return groupPicture;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public String getGroupMemberId() {
        return groupMemberId;
    }

    public String getOwner() {
        return owner;
    }

    public String getPicturePath() {
        return picturePath;
    }
}
