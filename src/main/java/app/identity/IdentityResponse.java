/*
 * Outer JSON envelope for the identity listing, holding a status flag and the IdentityPage found
 * under responses.
 */
package app.identity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdentityResponse {

    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("responses")
    private IdentityPage responses;

    public IdentityPage getResponses() {
        return responses;
    }
}
