/*
 * Outer envelope for shift listings: a private status flag plus the ShiftPage from getResponses,
 * which is null if the key is absent.
 */
package app.shift2;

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
