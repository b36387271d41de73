/*
 * Top-level Gson wrapper for the discussion reply; getResponses returns the DiscussionPage, or
 * null if that key was absent.
 */
package app.discussion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiscussionResponse {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private DiscussionPage responses;

    public DiscussionPage getResponses() {
        return responses;
    }
}
