/*
 * Gson-mapped model of one scoring category in a review, read from the review's
 * assessment_categories array, with its own nested list of indicators. Gson fills each field from
 * the JSON key named in its annotation, so renaming a Java field is harmless but changing a key
 * string breaks the mapping.
 */
package app.assessment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Model kategori penilaian untuk setiap ulasan.
 */
public class AssessmentCategory implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer categoryId;

    @SerializedName("id_assessment")
    @Expose
    private Integer assessmentId;

    @SerializedName("id_assessment_template_category")
    @Expose
    private Integer templateCategoryId;

    @SerializedName("assessment_category_description")
    @Expose
    private String categoryDescription;

    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives, such as a Double for a number
     * or a String for text; check the type before use.
     */
    @SerializedName("score")
    @Expose
    private Object score;

    @SerializedName("template_category_name")
    @Expose
    private String templateCategoryName;

    @SerializedName("template_category_description")
    @Expose
    private String templateCategoryDescription;

    @SerializedName("weight")
    @Expose
    private Integer weight;

    @SerializedName("order_seq")
    @Expose
    private Integer orderSeq;

    /**
     * Stays null when the JSON omits the key, so getIndicators can return null rather than an
     * empty list.
     */
    @SerializedName("assessment_indicators")
    @Expose
    private List<AssessmentIndicator> indicators = null;

    public String getCategoryDescription() {
        return categoryDescription;
    }

    public List<AssessmentIndicator> getIndicators() {
        return indicators;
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
