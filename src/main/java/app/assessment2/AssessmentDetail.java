/*
 * Models one assessment record from JSON: the employee being assessed (id, code and name), the
 * cycle and template it belongs to, its review and assessment status, and its categories. Gson
 * fills the fields by their SerializedName keys, and AssessmentPage carries a list of these
 * objects in its data array. Each category in turn carries its indicators, so one detail object
 * holds the whole category and indicator tree for one assessment.
 */
package app.assessment2;

import java.util.List;

public class AssessmentDetail {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    private Integer id;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_employee")
    private Integer employeeId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_assessment_cycle")
    private Integer cycleId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_reviewer")
    private Integer reviewerId;
    /**
     * Kept as a String, unlike the Double score of AssessmentIndicator and the Object score of
     * AssessmentCategory. Gson reads a JSON number here as its text, so 87.5 arrives as "87.5" and
     * must be parsed before any arithmetic.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("score")
    private String score;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_review_status")
    private Integer reviewStatusId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_assessment_status")
    private Integer assessmentStatusId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("assessment_description")
    private String description;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_assessment_template")
    private Integer templateId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("cycle_name")
    private String cycleName;
    /**
     * Start and end dates stay as the raw strings from the JSON. Nothing here parses or checks
     * their format, so whatever the server sends passes through unchanged.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("start_date")
    private String startDate;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("end_date")
    private String endDate;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("template_name")
    private String templateName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("employee_code")
    private String employeeCode;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("employee_name")
    private String employeeName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("review_status_code")
    private String reviewStatusCode;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("review_status_name")
    private String reviewStatusName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("assessment_status_code")
    private String assessmentStatusCode;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("assessment_status_name")
    private String assessmentStatusName;
    /**
     * Read as a String, so the JSON value under data_json must be a string or a number. A nested
     * JSON object here would make Gson's parsing fail.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("data_json")
    private String dataJson;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("assessment_categories")
    private List<AssessmentCategory> categories = null;

    /**
     * Returns the field's own list, not a copy, and returns null when the JSON lacks
     * assessment_categories.
     */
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

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getId() {
        return id;
    }

    public String getReviewStatusName() {
        return reviewStatusName;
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
