/*
 * Has the same envelope shape as FamilyResponse but for attendance: a status flag plus an
 * AttendancePage read from the responses key.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("responses")
    @Expose
    private AttendancePage responses;

    public AttendancePage getResponses() {
        return responses;
    }
}
