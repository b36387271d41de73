/*
 * Holds one shift row from a ShiftPage: time-of-day and date bounds as raw strings, the shift
 * number's id and name, an active flag and a data_json string. Only the start and end dates, the
 * description and the shift number name have getters.
 */
package app.shift2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShiftSchedule {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("shift_description")
    @Expose
    private String shiftDescription;
    @SerializedName("is_active")
    @Expose
    private Integer active;
    @SerializedName("id_employee")
    @Expose
    private Integer employeeId;
    /**
     * Times and dates stay as strings exactly as the JSON sends them; nothing here parses them or
     * checks their format.
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("id_shift_number")
    @Expose
    private Integer shiftNumberId;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("shift_date")
    @Expose
    private String shiftDate;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("shift_number_name")
    @Expose
    private String shiftNumberName;
    @SerializedName("data_json")
    @Expose
    private String dataJson;

    public String getEndDate() {
        return endDate;
    }

    public String getShiftDescription() {
        return shiftDescription;
    }

    public String getShiftNumberName() {
        return shiftNumberName;
    }

    public String getStartDate() {
        return startDate;
    }

}
