/*
 * The payload of a training evaluation response. It joins the module being evaluated, the grouped
 * questions, and the list of evaluation types a respondent can choose from. TrainingDataResponse
 * wraps it.
 */
package app.training2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainingData {

    /**
     * The JSON key is spelled "training_modul", and the annotation maps it onto this differently
     * named field. Renaming the key string would silently leave the field null.
     */
    @SerializedName("training_modul")
    @Expose
    private TrainingModule trainingModule;
    @SerializedName("training_questions")
    @Expose
    private List<QuestionGroup> trainingQuestions = null;
    @SerializedName("evaluation_type_list")
    @Expose
    private List<TrainingOption> evaluationTypeList = null;

    public List<TrainingOption> getEvaluationTypeList() {
        return evaluationTypeList;
    }

    public TrainingModule getTrainingModule() {
        return trainingModule;
    }

    public List<QuestionGroup> getTrainingQuestions() {
        return trainingQuestions;
    }
}
