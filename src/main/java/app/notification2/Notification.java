/*
 * Models one notification parsed from JSON by Gson, with the sender nested as a UserInfo object.
 * Several getters are aliases: getType and getRouteName both return routeName, getSender and
 * getUserInfoRouteParams return the same UserInfo, and getTags and getRouteParams both return
 * routeParams. Callers written against either naming therefore read the same data.
 */
package app.notification2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Notification implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("route_name")
    @Expose
    private String routeName;
    /**
     * Separate from routeParam below, because "route_params" and "route_param" are distinct JSON
     * keys and each one is filled on its own.
     */
    @SerializedName("route_params")
    @Expose
    private String routeParams;
    @SerializedName("id_user")
    @Expose
    private Integer userId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * An Integer rather than a Boolean, so read-state checks compare numbers and must handle null
     * when the key is absent.
     */
    @SerializedName("is_read")
    @Expose
    private Integer isRead;
    /**
     * Returned by both getLink and getRouteParam.
     */
    @SerializedName("route_param")
    @Expose
    private String routeParam;
    @SerializedName("time_ago")
    @Expose
    private String timeAgo;

    @SerializedName("user_info_route_params")
    @Expose
    private UserInfo userInfoRouteParams;
    /** The table of the record the notification is about, e.g. "leave"; absent for older ones. */
    @SerializedName("table_ref")
    @Expose
    private String tableRef;
    /**
     * Kept as a String even though the other ids are Integers, so it holds the raw text the server
     * sent alongside tableRef.
     */
    @SerializedName("id_ref")
    @Expose
    private String refId;

    public Integer getId() {
        return id;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public String getTableRef() {
        return tableRef;
    }

    public String getRefId() {
        return refId;
    }

    /** The route params under the name the older notification list (NotifAdapter2) reads them. */
    public String getTags() {
        return routeParams;
    }

    public String getLink() {
        return routeParam;
    }

    public String getType() {
        return routeName;
    }

    public UserInfo getSender() {
        return userInfoRouteParams;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getRouteParam() {
        return routeParam;
    }

    public String getRouteParams() {
        return routeParams;
    }

    public String getSubject() {
        return subject;
    }

    public UserInfo getUserInfoRouteParams() {
        return userInfoRouteParams;
    }
}
