/*
 * Gson envelope for the hr4 reply; only the page under "responses" is reachable, and the "status"
 * flag has no getter.
 */
package app.hr4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("responses")
    private PagedList responses;

    public PagedList getResponses() {
        return responses;
    }
}
