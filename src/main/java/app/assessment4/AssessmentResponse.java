/*
 * Gson target for the assessment result envelope: a status flag plus one AssessmentScore, which
 * callers reach through getResponses.
 */
package app.assessment4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssessmentResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private AssessmentScore responses;

    public AssessmentScore getResponses() {
        return responses;
    }
}
