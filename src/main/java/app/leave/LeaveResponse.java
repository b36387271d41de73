/*
 * Wraps the leave listing reply: a status flag and the LeavePage under the responses key, returned
 * by getResponses.
 */
package app.leave;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveResponse {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private LeavePage responses;

    public LeavePage getResponses() {
        return responses;
    }
}
