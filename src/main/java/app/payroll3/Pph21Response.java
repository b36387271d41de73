/*
 * Top-level Gson envelope for the Pph21 list: a status flag and the Pph21Page held under the
 * responses key.
 */
package app.payroll3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pph21Response {
    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("responses")
    private Pph21Page responses;

    public Pph21Page getResponses() {
        return responses;
    }

}
