/*
 * Top-level wrapper for the contract list reply: a status flag plus the responses object, which
 * Gson turns into a ContractPage.
 */
package app.contract;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContractResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private ContractPage responses;

    public ContractPage getResponses() {
        return responses;
    }
}
