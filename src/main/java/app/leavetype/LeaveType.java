/*
 * One leave or absence category as decoded from JSON: its id, code, name and three 0/1-style
 * Integer flags. Only the id, code and name have getters.
 */
package app.leavetype;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveType {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("leave_absence_type_code")
    @Expose
    private String leaveAbsenceTypeCode;
    @SerializedName("leave_absence_type_name")
    @Expose
    private String leaveAbsenceTypeName;
    /**
     * These flags are Integers rather than Booleans, so a JSON true or false here would fail to
     * decode.
     */
    @SerializedName("is_add_tdw")
    @Expose
    private Integer isAddTdw;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("is_add_allowance")
    @Expose
    private Integer isAddAllowance;

    public Integer getId() {
        return id;
    }

    public String getLeaveAbsenceTypeCode() {
        return leaveAbsenceTypeCode;
    }

    public String getLeaveAbsenceTypeName() {
        return leaveAbsenceTypeName;
    }
}
