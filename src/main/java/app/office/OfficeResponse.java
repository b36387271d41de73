/*
 * Top-level office reply pairing a status flag with one OfficePage under "responses".
 */
package app.office;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfficeResponse {

    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("responses")
    private OfficePage responses;

    /**
     * Null when the reply carries no "responses" object.
     */
    public OfficePage getResponses() {
        return responses;
    }


}
