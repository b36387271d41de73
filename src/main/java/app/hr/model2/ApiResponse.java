/*
 * Top-level Gson model of an API reply: a status flag plus one PagedResult, which is the only part
 * a getter exposes.
 */
package app.hr.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("responses")
    @Expose
    private PagedResult responses;

    // Getters
    public PagedResult getResponses() {
        return responses;
    }
}
