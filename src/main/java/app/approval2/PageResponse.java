/*
 * Top-level Gson envelope for a paged business-trip request: getResponses yields the PagedList
 * whose data holds the BusinessTrip records.
 */
package app.approval2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private PagedList responses;

    public PagedList getResponses() {
        return responses;
    }
}
