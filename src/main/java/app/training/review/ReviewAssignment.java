/*
 * A plain Gson model: each field is read from its @SerializedName key and exposed through a
 * getter, with no setters or logic. A key absent from the JSON leaves its field null, including
 * the Integer and Boolean wrappers.
 */
package app.training.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One training review assigned to the signed-in reviewer: the training, the reviewed employee, the
 * question template, the review period and whether it may be reviewed now.
 */
public class ReviewAssignment {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("training_name")
    @Expose
    private String trainingName;
    @SerializedName("course_path_name")
    @Expose
    private String coursePathName;
    @SerializedName("employee_code")
    @Expose
    private String employeeCode;
    @SerializedName("employee_name")
    @Expose
    private String employeeName;
    @SerializedName("training_template_question_name")
    @Expose
    private String templateQuestionName;
    /**
     * Both dates stay as the raw strings the server sends, and nothing here parses or checks their
     * format.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    /**
     * This is a Boolean wrapper, so a missing is_review gives null, and unboxing getIsReview()
     * into a boolean would then throw NullPointerException.
     */
    @SerializedName("is_review")
    @Expose
    private Boolean isReview;
    /**
     * This is a separate string from is_review, and this class enforces no relation between the
     * two.
     */
    @SerializedName("review_status")
    @Expose
    private String reviewStatus;

    public Integer getId() {
        return id;
    }

    public String getTrainingName() {
        return trainingName;
    }

    public String getCoursePathName() {
        return coursePathName;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getTemplateQuestionName() {
        return templateQuestionName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public Boolean getIsReview() {
        return isReview;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }
}
