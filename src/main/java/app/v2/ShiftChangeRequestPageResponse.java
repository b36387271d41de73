/*
 * Outer JSON envelope: a status flag plus a responses object that Gson parses into one
 * ShiftChangeRequestPage, returned by getResponses.
 */
package app.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShiftChangeRequestPageResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private ShiftChangeRequestPage responses;

    public ShiftChangeRequestPage getResponses() {
        return responses;
    }
}
