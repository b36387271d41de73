/*
 * Gson model for the single family-use flag inside a balance reply; getIsUseableByFamily returns
 * null when the flag is absent.
 */
package app.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FamilyEligibility {
    @SerializedName("is_useable_by_family")
    @Expose
    private Integer isUseableByFamily;

    public Integer getIsUseableByFamily() {
        return isUseableByFamily;
    }
}
