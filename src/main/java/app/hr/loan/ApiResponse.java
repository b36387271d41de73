/*
 * Top-level Gson envelope for a loan list reply: a status flag plus one page of loans, which
 * getResponses returns.
 */
package app.hr.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("responses")
    private PageResult responses;

    public PageResult getResponses() {
        return responses;
    }
}
