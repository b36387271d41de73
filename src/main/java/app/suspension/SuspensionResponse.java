/*
 * Top-level Gson envelope for a suspension list request, wrapping one SuspensionPage under
 * "responses".
 */
package app.suspension;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuspensionResponse {

    /**
     * Parsed from JSON but has no getter.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private SuspensionPage responses;

    public SuspensionPage getResponses() {
        return responses;
    }
}
