/*
 * Top-level Gson envelope for a parameter request; getResponses returns the ParamRecord list, or
 * null when the responses key is absent.
 */
package app.param;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParamResponse {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private List<ParamRecord> responses = null;

    public List<ParamRecord> getResponses() {
        return responses;
    }
}
