package app.shift3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope holding one WeldaVio object rather than a paged list.
 */
public class ShiftResponse {

    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("responses")
    private WeldaVio responses;

    public WeldaVio getResponses() {
        return responses;
    }
}
