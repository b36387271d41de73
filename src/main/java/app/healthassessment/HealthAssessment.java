/*
 * Models one health assessment received as JSON. Gson maps each snake_case key to a field through
 * @SerializedName and fills the nested item list with HealthAssessmentItem objects. Only some
 * fields have getters, so the others are filled but never read through this class.
 */
package app.healthassessment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, and its items also implement Serializable, so an assessment can be serialized
 * together with its item list.
 */
public class HealthAssessment implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("health_assessment_code")
    @Expose
    private String code;
    @SerializedName("health_assessment_name")
    @Expose
    private String name;
    @SerializedName("id_type_assessment")
    @Expose
    private Integer typeAssessmentId;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("type_assessment_code")
    @Expose
    private String typeAssessmentCode;
    /**
     * Stays null when the JSON has no "health_assessment_item" key, so callers of getItems must
     * check for null before iterating.
     */
    @SerializedName("health_assessment_item")
    @Expose
    private List<HealthAssessmentItem> items = null;

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<HealthAssessmentItem> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public Integer getId() {
        return id;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTypeAssessmentCode() {
        return typeAssessmentCode;
    }
}
