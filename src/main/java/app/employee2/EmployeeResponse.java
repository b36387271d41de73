/*
 * The top-level envelope for an employee listing: a status flag plus the page object found under
 * the "responses" key, which is returned as is.
 */
package app.employee2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeResponse {


    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private EmployeePage responses;

    public EmployeePage getResponses() {
        return responses;
    }
}
