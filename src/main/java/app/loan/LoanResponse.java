/*
 * Envelope for the loan list reply; getResponses returns the LoanPage parsed from "responses", or
 * null if that key was missing.
 */
package app.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoanResponse {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private LoanPage responses;

    public LoanPage getResponses() {
        return responses;
    }
}
