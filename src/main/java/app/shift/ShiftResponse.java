/*
 * Wraps the top-level reply whose "responses" key is one ShiftPage; the "status" flag is parsed
 * but has no getter.
 */
package app.shift;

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
