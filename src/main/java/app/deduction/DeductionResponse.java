/*
 * Outer JSON envelope for deduction listings: a private status flag and the DeductionPage from
 * getResponses, which is null when that key is missing.
 */
package app.deduction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeductionResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private DeductionPage responses;

    public DeductionPage getResponses() {
        return responses;
    }

}
