/*
 * Top-level reply for a health assessment: Gson reads the status flag and maps the responses key
 * to a single HealthAssessment object.
 */
package app.healthassessment2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HealthAssessmentResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private HealthAssessment responses;

    public HealthAssessment getResponses() {
        return responses;
    }
}
