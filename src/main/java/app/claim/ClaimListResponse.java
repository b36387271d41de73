/*
 * Top-level Gson wrapper for the claim list reply; getResponses hands back the ClaimPage, or null
 * if that key was absent.
 */
package app.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClaimListResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("responses")
    @Expose
    private ClaimPage responses;

    public ClaimPage getResponses() {
        return responses;
    }
}
