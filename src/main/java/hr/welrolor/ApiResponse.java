/*
 * Gson model of a whole reply: a status flag plus one PagedResult page of claims, read through
 * getResponses.
 */
package hr.welrolor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("responses")
    @Expose
    private PagedResult responses;

    public PagedResult getResponses() {
        return responses;
    }
}
