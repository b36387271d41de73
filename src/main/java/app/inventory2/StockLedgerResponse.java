/*
 * Wraps the stock ledger reply: a status flag plus the StockLedgerPage found under responses,
 * which getResponses returns.
 */
package app.inventory2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StockLedgerResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("responses")
    @Expose
    private StockLedgerPage responses;

    public StockLedgerPage getResponses() {
        return responses;
    }

}
