/*
 * Top-level wrapper of a parameter reply whose responses key holds a plain JSON array of Param
 * entries with no paging object; the list stays null when that key is absent.
 */
package app.parameter2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ParamResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private List<app.parameter2.Param> responses = null;

    public List<app.parameter2.Param> getResponses() {
        return responses;
    }

}
