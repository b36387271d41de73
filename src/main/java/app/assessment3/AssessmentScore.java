/*
 * Holds one scored assessment entry from a page's data list, decoded by Gson under the
 * @SerializedName keys. Besides flat text such as the date, address and status names, it carries
 * the nested list of answers. Ids, week, month, total score and the raw data_json string are
 * filled but have no getters.
 */
package app.assessment3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AssessmentScore implements Serializable
{

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_health_assessment_item")
    @Expose
    private Integer itemId;
    @SerializedName("id_employee")
    @Expose
    private Integer employeeId;
    /**
     * Declared as Object, so Gson stores whatever JSON arrives: a String for text, a Double for
     * any number, a map for an object, or null.
     */
    @SerializedName("update_by")
    @Expose
    private Object updateBy;
    @SerializedName("total_score")
    @Expose
    private Integer totalScore;
    @SerializedName("week")
    @Expose
    private Integer week;
    @SerializedName("month")
    @Expose
    private Integer month;
    @SerializedName("id_score_status")
    @Expose
    private Integer scoreStatusId;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("item_name")
    @Expose
    private String itemName;
    @SerializedName("employee_code")
    @Expose
    private String employeeCode;
    @SerializedName("employee_name")
    @Expose
    private String employeeName;
    @SerializedName("health_assessment_name")
    @Expose
    private String assessmentName;
    @SerializedName("time_type_name")
    @Expose
    private String timeTypeName;
    @SerializedName("employee_address")
    @Expose
    private String employeeAddress;
    @SerializedName("score_status_name")
    @Expose
    private String scoreStatusName;
    /**
     * Kept as one undecoded string; Gson does not split its contents into fields.
     */
    @SerializedName("data_json")
    @Expose
    private String dataJson;
    /**
     * Null, not empty, when the key is missing.
     */
    @SerializedName("health_assessment_employee_answer")
    @Expose
    private List<AssessmentAnswer> answers = null;

    public String getDate() {
        return date;
    }

    public String getEmployeeAddress() {
        return employeeAddress;
    }

    public List<AssessmentAnswer> getAnswers() {
        return answers;
    }

    public String getAssessmentName() {
        return assessmentName;
    }

    public String getScoreStatusName() {
        return scoreStatusName;
    }

    public String getTimeTypeName() {
        return timeTypeName;
    }
}
