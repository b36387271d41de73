/*
 * Top-level wrapper pairing the reply's status flag with the WeldaVioList read from responses.
 */
package app.shift4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeldaVioResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private WeldaVioList responses;

    public WeldaVioList getResponses() {
        return responses;
    }

}
