package app.shift3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Body that ShiftResponse holds: a shift date string and two id/text lists, one of shift numbers
 * and one of employee options. Both lists keep their null initializer, so either getter returns
 * null when its key is absent.
 */
public class WeldaVio {

    @Expose
    @SerializedName("shift_date_switch")
    private String shiftDateSwitch;
    @Expose
    @SerializedName("shift_numbers")
    private List<ShiftNumber> shiftNumbers = null;
    @Expose
    @SerializedName("id_employee_switchs")
    private List<EmployeeOption> employeeSwitchs = null;

    public List<EmployeeOption> getEmployeeSwitchs() {
        return employeeSwitchs;
    }

    public List<ShiftNumber> getShiftNumbers() {
        return shiftNumbers;
    }
}
