/*
 * Serializable envelope carrying a list of SubDistrict objects under "responses" and a status flag
 * that no getter reads.
 */
package m.region.subdistrict;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubDistrictResponse implements Serializable {

    @Expose
    @SerializedName("responses")
    private List<SubDistrict> responses = null;
    @Expose
    @SerializedName("status")
    private Boolean status;

    public List<SubDistrict> getResponses() {
        return responses;
    }
}
