/*
 * Serializable envelope carrying a list of District objects under "responses" and a status flag
 * with no getter.
 */
package m.region.district;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DistrictResponse implements Serializable {

    @Expose
    @SerializedName("responses")
    private List<District> responses = null;
    @Expose
    @SerializedName("status")
    private Boolean status;

    public List<District> getResponses() {
        return responses;
    }
}
