/*
 * Outer JSON envelope for the family list: a status flag plus the page object under the responses
 * key, which getResponses hands on.
 */
package app.family;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FamilyResponse {
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("responses")
    @Expose
    private FamilyPage responses;

    public FamilyPage getResponses() {
        return responses;
    }
}
