/*
 * Gson model for the office_location_attendance array. All three getters return the same list
 * reference, which stays null when the key is absent from the JSON.
 */
package app.attendance2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceData {
    @SerializedName("office_location_attendance")
    @Expose
    private List<EmployeeOffice> officeLocationAttendances = null;

    public List<EmployeeOffice> getOfficeLocationAttendances() {
        return officeLocationAttendances;
    }

    /**
     * Same list as getOfficeLocationAttendances, reached under a shorter name.
     */
    public List<EmployeeOffice> getOffices() {
        return officeLocationAttendances;
    }

    public List<EmployeeOffice> getEmployeeOffices() {
        return officeLocationAttendances;
    }
}
