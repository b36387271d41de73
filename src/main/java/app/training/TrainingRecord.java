/*
 * Gson-mapped model of one training history entry, an element of TrainingPage's data list. It
 * joins the training's own code, name, quota and dates with the employee's participation, course
 * path, module, route and evaluation window. Only the training id, module id, participant id and
 * evaluation flag have getters, and every other field is parsed but not exposed.
 */
package app.training;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Representasi satu entri riwayat training.
 */
public class TrainingRecord {

    @SerializedName("id")
    @Expose
    private Integer trainingId;

    @SerializedName("training_code")
    @Expose
    private String trainingCode;

    @SerializedName("training_name")
    @Expose
    private String trainingName;

    @SerializedName("id_training_method")
    @Expose
    private Integer trainingMethodId;

    @SerializedName("quota")
    @Expose
    private Integer quota;

    /**
     * Object, so Gson stores whatever JSON type is sent, such as a Double for a number.
     */
    @SerializedName("id_employee_type")
    @Expose
    private Object employeeTypeId;

    @SerializedName("start_date")
    @Expose
    private String startDate;

    @SerializedName("end_date")
    @Expose
    private String endDate;

    /**
     * Numeric flag, while isEvaluation is a Boolean; a JSON true or false sent here would not fit
     * an Integer.
     */
    @SerializedName("is_duration")
    @Expose
    private Integer isDuration;

    @SerializedName("id_training_participant")
    @Expose
    private Integer participantId;

    @SerializedName("id_employee")
    @Expose
    private Integer employeeId;

    @SerializedName("course_path_code")
    @Expose
    private String coursePathCode;

    @SerializedName("course_path_name")
    @Expose
    private String coursePathName;

    @SerializedName("training_template_question_name")
    @Expose
    private String templateQuestionName;

    @SerializedName("id_training_module")
    @Expose
    private Integer moduleId;

    @SerializedName("start_evaluation_date")
    @Expose
    private String startEvaluationDate;

    @SerializedName("end_evaluation_date")
    @Expose
    private String endEvaluationDate;

    @SerializedName("training_route")
    @Expose
    private String trainingRoute;

    @SerializedName("is_evaluation")
    @Expose
    private Boolean isEvaluation;

    @SerializedName("evaluation_status")
    @Expose
    private String evaluationStatus;

    @SerializedName("data_json")
    @Expose
    private String dataJson;

    public Integer getTrainingId() {
        return trainingId;
    }

    public Integer getModuleId() {
        return moduleId;
    }

    public Integer getParticipantId() {
        return participantId;
    }

    /**
     * Returns the boxed value, which is null when the JSON omits is_evaluation, so test with
     * Boolean.TRUE.equals rather than unboxing.
     */
    public Boolean getEvaluation() {
        return isEvaluation;
    }
}
