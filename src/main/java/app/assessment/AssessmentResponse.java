/*
 * Top-level Gson target for the assessment endpoint, holding a status flag and the AssessmentPage
 * under responses; only the page is exposed.
 */
package app.assessment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Objek utama respons endpoint penilaian kinerja.
 */
public class AssessmentResponse {

    @SerializedName("status")
    @Expose
    private Boolean success;

    @SerializedName("responses")
    @Expose
    private AssessmentPage responses;

    public AssessmentPage getResponses() {
        return responses;
    }
}
