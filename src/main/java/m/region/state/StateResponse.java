/*
 * Serializable envelope carrying a list of State objects under "responses" and a status flag with
 * no getter.
 */
package m.region.state;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StateResponse implements Serializable {

    @Expose
    @SerializedName("responses")
    private List<State> responses = null;
    @Expose
    @SerializedName("status")
    private Boolean status;

    public List<State> getResponses() {
        return responses;
    }
}
