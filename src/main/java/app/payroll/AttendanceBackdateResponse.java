/*
 * Top-level reply wrapper: getResponses yields the page, and status is protected, so only this
 * package or a subclass can read it.
 */
package app.payroll;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceBackdateResponse {

    public AttendanceBackdatePage getResponses() {
        return responses;
    }

    @SerializedName("status")
    @Expose
    protected Boolean status;
    @SerializedName("responses")
    @Expose
    private AttendanceBackdatePage responses;

}
