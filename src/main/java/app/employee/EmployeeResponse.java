/*
 * Outer Gson envelope for the employee list: a status flag with no getter and the EmployeePage
 * under responses.
 */
package app.employee;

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
