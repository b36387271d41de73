/*
 * Gson wrapper for a balance lookup: the amount arrives as a String, and a nested
 * FamilyEligibility object carries the family-use flag.
 */
package app.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClaimBalanceResponse {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("claim_balance")
    @Expose
    private FamilyEligibility claimBalance;
    @SerializedName("balance")
    @Expose
    private String balance;

    public String getBalance() {
        return balance;
    }

    public FamilyEligibility getClaimBalance() {
        return claimBalance;
    }
}
