/*
 * Gson model of one group membership record; the only value it exposes is the member count, read
 * from the "countGroupMember" key.
 */
package app.groups;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupItem {

    @Expose

    @SerializedName("id")
    private Integer id;
    @Expose

    @SerializedName("id_group")
    private Integer idGroup;
    @Expose

    @SerializedName("id_user")
    private Integer idUser;
    @Expose

    @SerializedName("description")
    private Object description;
    @Expose

    @SerializedName("is_active")
    private Integer isActive;
    @Expose

    @SerializedName("countGroupMember")
    private Integer groupMemberCount;
    @Expose

    @SerializedName("route")
    private String route;

    public Integer getMemberCount() {
        return groupMemberCount;
    }
}
