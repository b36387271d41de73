/*
 * The envelope for the leave-type list: a status flag and the array under "responses", decoded
 * element by element into LeaveType.
 */
package app.leavetype;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaveTypeResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * Null if "responses" is missing. An empty array yields an empty list.
     */
    @SerializedName("responses")
    @Expose
    private List<LeaveType> responses = null;

    public List<LeaveType> getResponses() {
        return responses;
    }
}
