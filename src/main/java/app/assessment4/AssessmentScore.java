/*
 * Holds one scored assessment result as Gson maps it from snake_case JSON keys; callers read only
 * the description text and the score status name, while the other fields are filled but not
 * exposed.
 */
package app.assessment4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssessmentScore {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_health_assessment_question")
    @Expose
    private Integer idHealthAssessmentQuestion;
    @SerializedName("start_score")
    @Expose
    private Integer startScore;
    @SerializedName("end_score")
    @Expose
    private Integer endScore;
    @SerializedName("attd_from_office")
    @Expose
    private Integer attdFromOffice;
    /**
     * Declared as Object, so Gson stores whatever JSON arrives here: null, a Double for a number,
     * a String or a map.
     */
    @SerializedName("attd_from_home")
    @Expose
    private Object attdFromHome;
    @SerializedName("send_email")
    @Expose
    private Integer sendEmail;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("id_health_assessment_score_status")
    @Expose
    private Integer idHealthAssessmentScoreStatus;
    @SerializedName("health_assessment_score_status_name")
    @Expose
    private String healthAssessmentScoreStatusName;

    public String getDescription() {
        return description;
    }

    public String getHealthAssessmentScoreStatusName() {
        return healthAssessmentScoreStatusName;
    }
}
