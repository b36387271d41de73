/*
 * Gson target for the top-level reply: a status flag plus a PagedResponse whose data list carries
 * the Suspension records.
 */
package app.suspension2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    public PagedResponse getResponses() {
        return responses;
    }

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private PagedResponse responses;


}
