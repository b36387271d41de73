/*
 * Gson model for one employee's leave figures for a year. Only the balance is readable, and it
 * arrives as a String while the other counts are Integers, so arithmetic on it needs parsing
 * first.
 */
package app.leave3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveBalance {

    @SerializedName("id_employee")
    @Expose
    private Integer employeeId;

    @SerializedName("year")
    @Expose
    private String year;

    @SerializedName("begin_balance")
    @Expose
    private Integer beginBalance;

    @SerializedName("leave_count")
    @Expose
    private Integer leaveCount;

    @SerializedName("balance")
    @Expose
    private String balance;

    public String getBalance() {
        return balance;
    }
}
