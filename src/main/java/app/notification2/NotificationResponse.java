/*
 * Wraps the top-level reply whose "responses" key is a single object parsed as NotificationPage
 * rather than a list; "status" has no getter.
 */
package app.notification2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private NotificationPage responses;

    public NotificationPage getResponses() {
        return responses;
    }
}
