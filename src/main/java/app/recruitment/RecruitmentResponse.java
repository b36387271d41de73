/*
 * Envelope for the recruitment reply; getResponses returns the RecruitmentPage parsed from
 * "responses", or null when that key was missing.
 */
package app.recruitment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecruitmentResponse {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private RecruitmentPage responses;

    public RecruitmentPage getResponses() {
        return responses;
    }
}
