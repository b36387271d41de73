/*
 * Outer Gson envelope for the connection page: a status flag with no getter and the FollowerPage
 * under responses.
 */
package app.social;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FollowerResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private FollowerPage responses;

    public FollowerPage getResponses() {
        return responses;
    }
}
