/*
 * The envelope for training evaluation data: a status flag and one TrainingData object under
 * "responses".
 */
package app.training2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrainingDataResponse {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private TrainingData responses;

    public TrainingData getResponses() {
        return responses;
    }
}
