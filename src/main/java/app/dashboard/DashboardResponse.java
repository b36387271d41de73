/*
 * Envelope Gson parses the dashboard reply into; getResponses hands back the nested DashboardData,
 * or null if "responses" was missing.
 */
package app.dashboard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DashboardResponse {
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
