/*
 * Top-level Gson envelope for the training list: a status flag plus the TrainingPage held under
 * responses.
 */
package app.hr6;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrainingResponse {
    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("responses")
    private TrainingPage responses;

    public TrainingPage getResponses() {
        return responses;
    }

}
