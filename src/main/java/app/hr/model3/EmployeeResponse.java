/*
 * Top-level envelope of the employee response: a Boolean status flag plus a single employee object
 * under responses, which getResponses returns.
 */
package app.hr.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeResponse {

    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("responses")
    private Employee responses;

    public Employee getResponses() {
        return responses;
    }

}
