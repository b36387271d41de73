/*
 * Carries the single id that a health assessment call returns inside its responses object. It is
 * Serializable so that it can travel with HealthAssessmentResponse.
 */
package app.health;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HealthAssessmentData implements Serializable {

    @SerializedName("id_health_assessment_employee")
    @Expose
    private Integer healthAssessmentEmployeeId;

    public Integer getHealthAssessmentEmployeeId() {
        return healthAssessmentEmployeeId;
    }

}
