/*
 * Top-level wrapper of a leave listing reply, pairing the JSON status flag with the LeavePage read
 * from responses.
 */
package app.leave4;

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
