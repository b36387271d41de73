/*
 * Wraps a single shift request reply: Gson reads the status flag and maps the singular response
 * key to one ShiftRequest.
 */
package app.employee4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShiftRequestResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("response")
    @Expose
    private ShiftRequest response;

    public ShiftRequest getResponse() {
        return response;
    }
}
