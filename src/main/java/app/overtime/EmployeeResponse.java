/*
 * Gson envelope pairing a status flag with one EmployeePage of overtime records, returned by
 * getResponses.
 */
package app.overtime;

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
