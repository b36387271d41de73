/*
 * Holds the two integer series under "Leave" and "LeaveAbsence" that DashboardData reads from
 * "DSLeaveLeaveAbsence". Either getter returns null if its key is absent.
 */
package app.hr.model4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaveData {

    @SerializedName("Leave")
    @Expose
    private List<Integer> leave = null;
    @SerializedName("LeaveAbsence")
    @Expose
    private List<Integer> leaveAbsence = null;


    public List<Integer> getLeave() {
        return leave;
    }


    public List<Integer> getLeaveAbsence() {
        return leaveAbsence;
    }

}
