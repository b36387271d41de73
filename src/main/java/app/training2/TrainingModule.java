/*
 * The training module under evaluation: its id, course path, training and question template ids,
 * the evaluation window, the duration, and display names. Getters expose the id, names and
 * evaluation dates.
 */
package app.training2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrainingModule {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_course_path")
    @Expose
    private Integer idCoursePath;
    @SerializedName("id_training")
    @Expose
    private Integer idTraining;
    /**
     * Both evaluation dates stay as server text. Checking whether the current time falls inside
     * the window requires parsing them.
     */
    @SerializedName("start_evaluation_date")
    @Expose
    private String startEvaluationDate;
    @SerializedName("end_evaluation_date")
    @Expose
    private String endEvaluationDate;
    @SerializedName("id_training_template_question")
    @Expose
    private Integer idTrainingTemplateQuestion;
    /**
     * A String here, whereas EmployeeDetail holds duration as an Integer. A numeric JSON value
     * still decodes, becoming text such as "8".
     */
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("course_path_name")
    @Expose
    private String coursePathName;
    @SerializedName("training_template_question_name")
    @Expose
    private String trainingTemplateQuestionName;
    @SerializedName("training_name")
    @Expose
    private String trainingName;
    /**
     * A template type code carried with the module and kept as plain text.
     */
    @SerializedName("template_question_type_code")
    @Expose
    private String templateQuestionTypeCode;

    public String getCoursePathName() {
        return coursePathName;
    }

    public String getEndEvaluationDate() {
        return endEvaluationDate;
    }

    public Integer getId() {
        return id;
    }

    public String getStartEvaluationDate() {
        return startEvaluationDate;
    }

    public String getTrainingName() {
        return trainingName;
    }

    public String getTrainingTemplateQuestionName() {
        return trainingTemplateQuestionName;
    }
}
