/*
 * Wraps the top-level reply whose "responses" key is one OfficePage; the "status" flag is parsed
 * but has no getter.
 */
package app.office2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfficeResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private OfficePage responses;

    public OfficePage getResponses() {
        return responses;
    }
}
