/*
 * Top-level Gson envelope pairing a status flag with the PagedResponse of trainings, reached
 * through getResponses.
 */
package app.training.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("responses")
    @Expose
    private PagedResponse responses;

    public PagedResponse getResponses() {
        return responses;
    }
}
