/*
 * Gson model of one reviewer assignment, found under "training_reviewer" in TrainingReviewData. It
 * carries the ids that link reviewer, participant and question template, the date window, and
 * display names for the training, its course path and its template.
 */
package app.training4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrainingReview {

    @Expose

    @SerializedName("id")
    private Integer id;
    @Expose

    @SerializedName("id_training_review")
    private Integer idTrainingReview;
    @Expose

    @SerializedName("id_training_participant")
    private Integer idTrainingParticipant;
    @Expose

    @SerializedName("id_reviewer")
    private Integer idReviewer;
    /**
     * The start and end dates stay raw strings; nothing here parses or compares them.
     */
    @Expose

    @SerializedName("start_date")
    private String startDate;
    @Expose

    @SerializedName("end_date")
    private String endDate;
    @Expose

    @SerializedName("id_training_template_question")
    private Integer idTrainingTemplateQuestion;
    /**
     * Typed Object so the status accepts a number, a string or null alike.
     */
    @Expose

    @SerializedName("id_review_status")
    private Object idReviewStatus;
    @Expose

    @SerializedName("training_template_question_name")
    private String trainingTemplateQuestionName;
    @Expose

    @SerializedName("course_path_name")
    private String coursePathName;
    @Expose
    @SerializedName("training_name")
    private String trainingName;

    public String getCoursePathName() {
        return coursePathName;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIdTrainingReview() {
        return idTrainingReview;
    }

    public String getTrainingName() {
        return trainingName;
    }

    public String getTrainingTemplateQuestionName() {
        return trainingTemplateQuestionName;
    }
}
