/*
 * Wraps the inbox reply: a status flag and the InboxPage found under the responses key. Both
 * getResponses and getPage return that page.
 */
package app.inbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InboxResponse {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private InboxPage responses;

    public InboxPage getResponses() {
        return responses;
    }

    public InboxPage getPage() { return responses; }
}
