/*
 * Top-level wrapper that Gson fills from a response, holding a status flag and, under "responses",
 * the page of trips.
 */
package app.hr2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessTripResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("responses")
    @Expose
    private BusinessTripPage responses;

    public BusinessTripPage getResponses() {
        return responses;
    }
}
