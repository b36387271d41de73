/*
 * Holds the dashboard counters and flags that Gson fills from the "responses" object of
 * DashboardResponse, binding each field by its @SerializedName key.
 */
package app.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardData {
    /**
     * The counters are Integer wrappers, so a key missing from the JSON leaves them null; check
     * before unboxing to int.
     */
    @SerializedName("inbox_count")
    @Expose
    private Integer inboxCount;
    @SerializedName("notification_count")
    @Expose
    private Integer notificationCount;
    @SerializedName("todo_list_count")
    @Expose
    private Integer todoListCount;

    @SerializedName("android_version_name")
    @Expose
    private Integer androidVersionName;

    /**
     * A missing key gives null here, not false, so callers must treat null separately.
     */
    @SerializedName("default_password")
    @Expose
    private Boolean defaultPassword;

    public Integer getAndroidVersionName() {
        return androidVersionName;
    }

    public Boolean getDefaultPassword() {
        return defaultPassword;
    }

    public Integer getInboxCount() {
        return inboxCount;
    }

    public Integer getNotificationCount() {
        return notificationCount;
    }

    public Integer getTodoListCount() {
        return todoListCount;
    }
}
