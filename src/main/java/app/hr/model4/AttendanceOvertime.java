/*
 * Holds two integer series read from the JSON keys "Attendance" and "Overtime". Each getter
 * returns null when its key is missing or null.
 */
package app.hr.model4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceOvertime {
    @SerializedName("Attendance")
    @Expose
    private List<Integer> attendance = null;
    @SerializedName("Overtime")
    @Expose
    private List<Integer> overtime = null;

    public List<Integer> getAttendance() {
        return attendance;
    }


    public List<Integer> getOvertime() {
        return overtime;
    }

}
