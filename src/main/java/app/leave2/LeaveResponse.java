/*
 * Top-level Gson envelope for a leave list request, wrapping one LeavePage under "responses".
 */
package app.leave2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveResponse {

    /**
     * Parsed from JSON but has no getter.
     */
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
