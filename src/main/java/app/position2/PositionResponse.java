package app.position2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Outer JSON envelope for the position listing, holding a status flag and the PositionPage found
 * under responses.
 */
public class PositionResponse {

    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("responses")
    private PositionPage responses;

    public PositionPage getResponses() {
        return responses;
    }
}
