/*
 * Gson model of one review question, holding its text, its type and the options a reviewer can
 * pick from. The options come from the JSON key "choice", and each one becomes a TrainingChoice.
 */
package app.training4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainingQuestion {

    @Expose

    @SerializedName("id")
    private Integer id;
    @Expose

    @SerializedName("question_description")
    private String questionDescription;
    @Expose

    @SerializedName("id_training_question_type")
    private Integer idTrainingQuestionType;
    @Expose

    @SerializedName("id_training_template_question")
    private Integer idTrainingTemplateQuestion;
    @Expose

    @SerializedName("question_title")
    private String questionTitle;
    @Expose

    @SerializedName("training_question_type")
    private TrainingQuestionType trainingQuestionType;
    @Expose

    @SerializedName("choice")
    private List<TrainingChoice> choices = null;

    public List<TrainingChoice> getChoices() {
        return choices;
    }

    public Integer getId() {
        return id;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }
}
