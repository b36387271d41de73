package app.payroll2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Outer JSON envelope for the payroll listing, holding a status flag and the PayrollPage found
 * under responses.
 */
public class PayrollResponse {

    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("responses")
    private PayrollPage responses;

    public PayrollPage getResponses() {
        return responses;
    }
}
