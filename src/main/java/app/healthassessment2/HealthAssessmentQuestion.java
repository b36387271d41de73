/*
 * Describes a question set: its code, name, description and the list of
 * HealthAssessmentQuestionDetail entries that make up its questions. Callers use getDescription
 * and getDetails, and the detail list can be null when the JSON omits it.
 */
package app.healthassessment2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HealthAssessmentQuestion {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("health_assessment_question_code")
    @Expose
    private String questionCode;
    @SerializedName("health_assessment_question_name")
    @Expose
    private String questionName;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The field name details replaces the long JSON key, and getDetails hands out this same list
     * instance.
     */
    @SerializedName("health_assessment_question_detail")
    @Expose
    private List<HealthAssessmentQuestionDetail> details = null;
    @SerializedName("is_active")

    @Expose
    private Integer isActive;

    public String getDescription() {
        return description;
    }

    public List<HealthAssessmentQuestionDetail> getDetails() {
        return details;
    }
}
