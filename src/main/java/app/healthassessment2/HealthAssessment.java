/*
 * Groups one health assessment's question set, location string and item, as nested in
 * HealthAssessmentResponse. Only the question can be read through a getter.
 */
package app.healthassessment2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HealthAssessment {

    @SerializedName("health_assessment_question")
    @Expose
    private HealthAssessmentQuestion question;
    @SerializedName("assessment_location")
    @Expose
    private String assessmentLocation;
    @SerializedName("health_assessment_item")
    @Expose
    private HealthAssessmentItem item;

    public HealthAssessmentQuestion getQuestion() {
        return question;
    }
}
