/*
 * Groups the dashboard payload that EmployeeResponse carries under "responses": a leave balance,
 * loans, two chart data sets and their category labels. Each has its own getter, which returns
 * null when its key is absent from the JSON.
 */
package app.hr.model4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardData {

    @SerializedName("Leaves_balance")
    @Expose
    private Employee leavesBalance;
    @SerializedName("todo_lists")
    @Expose
    private List<Object> todoLists = null;
    @SerializedName("loans")
    @Expose
    private List<Loan> loans = null;
    @SerializedName("DSLeaveLeaveAbsence")
    @Expose
    private LeaveData leaveAbsence;
    @SerializedName("DSCategories")
    @Expose
    private List<String> categories = null;
    @SerializedName("DSAttendanceOvertime")
    @Expose
    private AttendanceOvertime attendanceOvertime;

    /**
     * The getter names do not match the JSON keys: this one returns "DSAttendanceOvertime", and
     * getLabels returns "DSCategories".
     */
    public AttendanceOvertime getAttendanceChart() {
        return attendanceOvertime;
    }

    public List<String> getLabels() {
        return categories;
    }

    public LeaveData getLeaveChart() {
        return leaveAbsence;
    }

    public Employee getLeaveBalance() {
        return leavesBalance;
    }


    public List<Loan> getLoans() {
        return loans;
    }

}
