/*
 * Gson-mapped top-level envelope holding a status flag and one PageResult under "responses";
 * getResponses exposes only the page.
 */
package app.hr.approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse implements java.io.Serializable {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("responses")
    @Expose
    private PageResult responses;

    // Getters
    public PageResult getResponses() {
        return responses;
    }
}
