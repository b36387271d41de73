/*
 * Gson envelope whose "responses" object becomes an InformationPage; the status flag is parsed but
 * has no getter.
 */
package app.information;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InformationResponse {

    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("responses")
    private InformationPage responses;

    public InformationPage getResponses() {
        return responses;
    }

}
