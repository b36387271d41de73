/*
 * Wraps the top-level reply whose "responses" key holds an array of assessments; the "status" flag
 * is parsed but has no getter.
 */
package app.healthassessment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HealthAssessmentResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private List<HealthAssessment> responses = null;

    public List<HealthAssessment> getResponses() {
        return responses;
    }

}
