/*
 * Outer JSON envelope whose responses array Gson turns into a list of Office; the getter returns
 * that same list, or null if the key is absent.
 */
package app.v1;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfficeResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private List<Office> responses = null;

    public List<Office> getResponses() {
        return responses;
    }
}
