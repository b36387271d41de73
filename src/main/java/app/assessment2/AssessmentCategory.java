/*
 * Holds one category of an assessment as Gson reads it from JSON. Each field is filled from the
 * JSON key named in its SerializedName, and the nested assessment_indicators array becomes a list
 * of AssessmentIndicator objects. There are no setters, so values are set by Gson through
 * reflection and other code can only read them.
 */
package app.assessment2;

import java.io.Serializable;
import java.util.List;

public class AssessmentCategory implements Serializable {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    private Integer id;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_assessment")
    private Integer assessmentId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_assessment_template_category")
    private Integer templateCategoryId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("assessment_category_description")
    private String description;
    /**
     * Typed as Object so the key can hold any JSON value. With Gson's default handling a number
     * arrives as Double, text as String and a JSON null as null, so callers must check the runtime
     * type before using it.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("score")
    private Object score;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("template_category_name")
    private String templateCategoryName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("template_category_description")
    private String templateCategoryDescription;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("weight")
    private Integer weight;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("order_seq")
    private Integer orderSeq;
    /**
     * Stays null when the JSON has no assessment_indicators key, while an empty JSON array gives
     * an empty list instead.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("assessment_indicators")
    private List<AssessmentIndicator> indicators = null;

    public String getDescription() {
        return description;
    }

    /**
     * Returns the field's own list rather than a copy, so changes a caller makes to it are seen
     * here too.
     */
    public List<AssessmentIndicator> getIndicators() {
        return indicators;
    }

    public Integer getTemplateCategoryId() {
        return templateCategoryId;
    }

    public String getTemplateCategoryDescription() {
        return templateCategoryDescription;
    }

    public String getTemplateCategoryName() {
        return templateCategoryName;
    }

    public Integer getWeight() {
        return weight;
    }
}
