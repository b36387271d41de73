/*
 * Gson model of a titled section of questions; TrainingReviewData holds a list of these, each with
 * its own TrainingQuestion list.
 */
package app.training4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainingQuestionGroup {

    @Expose

    @SerializedName("question_title")
    private String questionTitle;
    @Expose

    @SerializedName("questions")
    private List<TrainingQuestion> questions = null;

    public String getQuestionTitle() {
        return questionTitle;
    }

    public List<TrainingQuestion> getQuestions() {
        return questions;
    }
}
