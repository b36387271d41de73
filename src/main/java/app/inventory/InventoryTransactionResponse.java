/*
 * Top-level wrapper that a whole reply decodes into; callers reach the page of transactions
 * through getResponses, while status has no accessor.
 */
package app.inventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InventoryTransactionResponse {

    public InventoryTransactionPage getResponses() {
        return responses;
    }

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private InventoryTransactionPage responses;

}
