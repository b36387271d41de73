/*
 * Gson-mapped model of one performance review, an element of AssessmentPage's data list. It
 * combines cycle, template, reviewer and status details with the review's categories, and each
 * category nests its own indicators. The employee, cycle, reviewer and status ids are parsed but
 * have no getters, so outside code reads only names, dates, status names, description, score and
 * categories.
 */
package app.assessment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Detail ulasan kinerja yang mencakup metadata siklus serta kategori penilaian.
 */
public class AssessmentReview {

    @SerializedName("id")
    @Expose
    private Integer reviewId;

    @SerializedName("id_employee")
    @Expose
    private Integer employeeId;

    @SerializedName("id_assessment_cycle")
    @Expose
    private Integer cycleId;

    @SerializedName("id_reviewer")
    @Expose
    private Integer reviewerId;

    /**
     * Kept as a string, unlike the Double score on an indicator, so it must be parsed before
     * comparing or summing.
     */
    @SerializedName("score")
    @Expose
    private String score;

    @SerializedName("id_review_status")
    @Expose
    private Integer reviewStatusId;

    @SerializedName("id_assessment_status")
    @Expose
    private Integer assessmentStatusId;

    @SerializedName("assessment_description")
    @Expose
    private String description;

    @SerializedName("id_assessment_template")
    @Expose
    private Integer templateId;

    @SerializedName("cycle_name")
    @Expose
    private String cycleName;

    /**
     * The start and end dates stay as raw strings with no date parsing here, so their format is
     * whatever the JSON sends.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;

    @SerializedName("end_date")
    @Expose
    private String endDate;

    @SerializedName("template_name")
    @Expose
    private String templateName;

    @SerializedName("reviewer_code")
    @Expose
    private String reviewerCode;

    @SerializedName("reviewer_name")
    @Expose
    private String reviewerName;

    @SerializedName("review_status_code")
    @Expose
    private String reviewStatusCode;

    @SerializedName("review_status_name")
    @Expose
    private String reviewStatusName;


    @SerializedName("assessment_status_code")
    @Expose
    private String assessmentStatusCode;

    @SerializedName("assessment_status_name")
    @Expose
    private String assessmentStatusName;

    /**
     * Raw JSON text stored as a string; it is not broken into fields by this class.
     */
    @SerializedName("data_json")
    @Expose
    private String dataJson;

    /**
     * Null when the key is missing, so getCategories can return null.
     */
    @SerializedName("assessment_categories")
    @Expose
    private List<AssessmentCategory> categories = null;

    public List<AssessmentCategory> getCategories() {
        return categories;
    }

    public String getDescription() {
        return description;
    }

    public String getAssessmentStatusName() {
        return assessmentStatusName;
    }

    public String getCycleName() {
        return cycleName;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getReviewStatusName() {
        return reviewStatusName;
    }

    public String getReviewerName() {
        return reviewerName;
    }

    public String getScore() {
        return score;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTemplateName() {
        return templateName;
    }


}
