/*
 * One training evaluation question: its id, description, template and type links, participant id,
 * the nested QuestionType, and the list of answer choices decoded as TrainingParam.
 */
package app.training2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainingQuestion {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("question_description")
    @Expose
    private String questionDescription;
    @SerializedName("id_training_question_type")
    @Expose
    private Integer idTrainingQuestionType;
    @SerializedName("id_training_template_question")
    @Expose
    private Integer idTrainingTemplateQuestion;
    @SerializedName("question_title")
    @Expose
    private Object questionTitle;
    /**
     * The participant id is a String even though the other ids are Integers, so a JSON number
     * arrives as its text form.
     */
    @SerializedName("id_training_participant")
    @Expose
    private String idTrainingParticipant;
    @SerializedName("training_question_type")
    @Expose
    private QuestionType trainingQuestionType;
    /**
     * Null when the question has no "choice_types" key, for example a free-text question. An empty
     * array gives an empty list.
     */
    @SerializedName("choice_types")
    @Expose
    private List<TrainingParam> choiceTypes = null;

    public List<TrainingParam> getChoiceTypes() {
        return choiceTypes;
    }

    public Integer getId() {
        return id;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }
}
