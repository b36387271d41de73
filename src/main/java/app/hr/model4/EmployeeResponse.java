/*
 * Top-level envelope for the employee dashboard: a status flag plus the DashboardData under
 * "responses", exposed through getResponses.
 */
package app.hr.model4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private DashboardData responses;

    public DashboardData getResponses() {
        return responses;
    }


}
