/*
 * Holds one answer record that Gson decodes from a JSON object in a score's answer list. Only the
 * chosen answer and the question text can be read; the ids stay private.
 */
package app.assessment3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AssessmentAnswer implements Serializable
{

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_health_assessment_employee")
    @Expose
    private Integer assessmentEmployeeId;
    @SerializedName("id_question_detail")
    @Expose
    private Integer questionDetailId;
    @SerializedName("answer_choice")
    @Expose
    private Integer answerChoice;
    @SerializedName("question")
    @Expose
    private String question;

    /**
     * Boxed, so a missing or null "answer_choice" key gives null rather than zero.
     */
    public Integer getAnswerChoice() {
        return answerChoice;
    }

    public String getQuestion() {
        return question;
    }

}
