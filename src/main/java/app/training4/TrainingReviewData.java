/*
 * Gson model of the payload that pairs one TrainingReview with the grouped questions to answer.
 * The question tree runs from TrainingQuestionGroup to TrainingQuestion to TrainingChoice. Both
 * fields stay null when their keys are missing.
 */
package app.training4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainingReviewData {

    @Expose

    @SerializedName("training_reviewer")
    private TrainingReview trainingReviewer;
    @Expose

    @SerializedName("training_questions")
    private List<TrainingQuestionGroup> trainingQuestions = null;

    public List<TrainingQuestionGroup> getTrainingQuestions() {
        return trainingQuestions;
    }

    public TrainingReview getTrainingReviewer() {
        return trainingReviewer;
    }
}
