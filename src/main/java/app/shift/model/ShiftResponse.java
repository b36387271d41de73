/*
 * Top-level envelope for the shift listing, pairing a status flag with the ShiftPage under
 * "responses" that getResponses returns.
 */
package app.shift.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShiftResponse {


    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private ShiftPage responses;

   public ShiftPage getResponses() {
        return responses;
    }

}
