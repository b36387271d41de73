/*
 * Top-level wrapper of an education reply, pairing the JSON status flag with the EducationPage
 * found under responses.
 */
package app.education;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EducationResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private EducationPage responses;

    public EducationPage getResponses() {
        return responses;
    }

}
