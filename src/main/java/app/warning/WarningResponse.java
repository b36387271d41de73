/*
 * Gson envelope whose "responses" object becomes a WarningPage; the status flag is parsed but
 * never exposed.
 */
package app.warning;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WarningResponse {

    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("responses")
    private WarningPage responses;

    public WarningPage getResponses() {
        return responses;
    }

}
