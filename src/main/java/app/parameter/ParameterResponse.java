/*
 * Envelope for the parameter reply; getResponses gives the ParameterPage parsed from "responses",
 * or null when that key was missing.
 */
package app.parameter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParameterResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private ParameterPage responses;

    public ParameterPage getResponses() {
        return responses;
    }
}
