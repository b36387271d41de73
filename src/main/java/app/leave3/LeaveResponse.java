/*
 * Gson wrapper for the leave balance reply, where "responses" holds a single LeaveBalance object
 * rather than a paged list.
 */
package app.leave3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("responses")
    @Expose
    private LeaveBalance response;

    public LeaveBalance getResponse() {
        return response;
    }
}
