/*
 * Wraps the top-level JSON reply for employee requests. Gson fills status and the paged list, but
 * only the page is reachable, through getResponses.
 */
package app.approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeRequestResponse {

@SerializedName("status")
@Expose
private Boolean status;
@SerializedName("responses")
@Expose
private PagedEmployeeRequests responses;

    public PagedEmployeeRequests getResponses() {
        return responses;
    }


}
