/*
 * Gson envelope whose "responses" object becomes TrainingReviewData, the root of the
 * reviewer-and-questions tree; status has no getter.
 */
package app.training4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrainingResponse {

    @Expose

    @SerializedName("status")
    private Boolean status;
    @Expose

    @SerializedName("responses")
    private TrainingReviewData responses;

    public TrainingReviewData getResponses() {
        return responses;
    }
}
