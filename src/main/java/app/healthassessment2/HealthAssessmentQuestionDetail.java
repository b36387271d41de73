/*
 * One question within a question set, carrying its id, text, answer choice and score. Only the id
 * and the text have getters.
 */
package app.healthassessment2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HealthAssessmentQuestionDetail {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_health_assessment_question")
    @Expose
    private Integer idHealthAssessmentQuestion;
    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("answer_choice")
    @Expose
    private Integer answerChoice;
    @SerializedName("score")
    @Expose
    private Integer score;

    /**
     * Returns the boxed id, so callers comparing ids should use equals rather than ==.
     */
    public Integer getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }
}
