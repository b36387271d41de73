/*
 * Gson target for an envelope whose responses key nests a PagedData page. The status flag is
 * parsed without a getter.
 */
package app.hr3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PagedResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private PagedData responses;

    public PagedData getResponses() {
        return responses;
    }
}
