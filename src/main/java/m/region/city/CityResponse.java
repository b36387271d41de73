/*
 * Serializable envelope carrying a list of City objects under "responses" and a status flag with
 * no getter.
 */
package m.region.city;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CityResponse implements Serializable {

    @Expose
    @SerializedName("responses")
    private List<City> responses = null;
    @Expose
    @SerializedName("status")
    private Boolean status;

    public List<City> getResponses() {
        return responses;
    }
}
