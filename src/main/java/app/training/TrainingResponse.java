/*
 * Top-level Gson target for the training history endpoint, holding a status flag and the
 * TrainingPage under responses; only the page has a getter.
 */
package app.training;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pembungkus respons API untuk training history.
 */
public class TrainingResponse {

    @SerializedName("status")
    @Expose
    private Boolean success;

    @SerializedName("responses")
    @Expose
    private TrainingPage responses;

    public TrainingPage getResponses() {
        return responses;
    }
}
