/*
 * Top-level reply wrapper: getResponses yields the TrainingPage, while the status flag has no
 * accessor.
 */
package app.training3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrainingResponse {

    public TrainingPage getResponses() {
        return responses;
    }

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private TrainingPage responses;

}
