package app.notification2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * Left null when the responses key is missing or null, so check before iterating.
     */
    @SerializedName("responses")
    @Expose
    private List<Notification> responses = null;

    public List<Notification> getResponses() {
        return responses;
    }
}
