/*
 * Gson-mapped model of one indicator within an AssessmentCategory, carrying the reviewer's
 * comment, a numeric score and display data such as the question type code and star rating. It
 * implements Serializable so that a category, which holds a list of these, can itself be written
 * with Java serialization.
 */
package app.assessment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Representasi indikator penilaian yang mengandung komentar dan skor.
 */
public class AssessmentIndicator implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer indicatorId;

    @SerializedName("id_assessment_category")
    @Expose
    private Integer assessmentCategoryId;

    @SerializedName("id_assessment_template_indicator")
    @Expose
    private Integer templateIndicatorId;

    @SerializedName("comment")
    @Expose
    private String comment;

    /**
     * Boxed Double, so a JSON null or a missing key leaves it null, and unboxing it into a
     * primitive then throws NullPointerException.
     */
    @SerializedName("score")
    @Expose
    private Double score;

    @SerializedName("template_indicator_name")
    @Expose
    private String templateIndicatorName;

    /**
     * Held as text, unlike the Integer weight of a category, so it must be parsed before any
     * arithmetic.
     */
    @SerializedName("weight")
    @Expose
    private String weight;

    @SerializedName("id_assessment_question_type")
    @Expose
    private Integer assessmentQuestionTypeId;

    @SerializedName("order_seq")
    @Expose
    private Integer orderSeq;

    @SerializedName("id_question_type")
    @Expose
    private String questionTypeId;

    @SerializedName("rating_star")
    @Expose
    private String ratingStar;

    @SerializedName("question_type_code")
    @Expose
    private String questionTypeCode;

    public String getComment() {
        return comment;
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

    public String getWeight() {
        return weight;
    }


}
