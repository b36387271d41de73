/*
 * Holds one scored indicator inside an assessment category, filled by Gson from the JSON keys in
 * each SerializedName. AssessmentCategory holds a list of these objects, and the getters expose
 * the score, comment, weight, rating, template indicator and question type code of each one.
 */
package app.assessment2;

import java.io.Serializable;

public class AssessmentIndicator implements Serializable{
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    private Integer id;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_assessment_category")
    private Integer categoryId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_assessment_template_indicator")
    private Integer templateIndicatorId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("comment")
    private String comment;
    /**
     * Uses Double rather than double, so a missing or null score stays null. Unboxing it into a
     * primitive without a null check throws NullPointerException.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("score")
    private Double score;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("template_indicator_name")
    private String templateIndicatorName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("weight")
    private Integer weight;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_assessment_question_type")
    private Integer assessmentQuestionTypeId;

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("order_seq")
    private Integer orderSeq;
    /**
     * id_question_type is read as a String, while id_assessment_question_type above is an Integer.
     * The two keys are read independently of each other.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_question_type")
    private String questionTypeId;
    /**
     * Held as text, so a rating such as 4 arrives as "4" and must be parsed by the caller before
     * any numeric comparison.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("rating_star")
    private String ratingStar;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("question_type_code")
    private String questionTypeCode;

    public String getComment() {
        return comment;
    }

    public Integer getTemplateIndicatorId() {
        return templateIndicatorId;
    }

    public String getQuestionTypeCode() {
        return questionTypeCode;
    }

    public String getRatingStar() {
        return ratingStar;
    }

    public Double getScore() {
        return score;
    }

    public String getTemplateIndicatorName() {
        return templateIndicatorName;
    }

    public Integer getWeight() {
        return weight;
    }
}
