/*
 * Groups training evaluation questions under one title. Each entry of "questions" decodes into a
 * TrainingQuestion.
 */
package app.training2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionGroup {
    @SerializedName("question_title")
    @Expose
    private String questionTitle;
    /**
     * Null when the group has no "questions" key. Callers iterating it need a null check.
     */
    @SerializedName("questions")
    @Expose
    private List<TrainingQuestion> questions = null;

    public String getQuestionTitle() {
        return questionTitle;
    }

    public List<TrainingQuestion> getQuestions() {
        return questions;
    }
}
