/*
 * Top-level envelope of the overtime listing: a status flag and the OvertimeLetterPage found under
 * responses.
 */
package app.overtime2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OvertimeLetterResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private OvertimeLetterPage responses;

    public OvertimeLetterPage getResponses() {
        return responses;
    }

}
