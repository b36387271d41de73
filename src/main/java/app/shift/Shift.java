/*
 * Models one scheduled shift day for an employee, parsed by Gson from JSON keys. It carries
 * identifiers for the shift, its numbered pattern and the day. Only the start and end times have
 * getters, so every other field, dataJson included, is filled but not read through this class.
 */
package app.shift;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Shift {

    @SerializedName("id_shift")
    @Expose
    private Integer shiftId;
    @SerializedName("id_employee")
    @Expose
    private Integer employeeId;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("id_shift_number")
    @Expose
    private Integer shiftNumberId;
    @SerializedName("shift_number_code")
    @Expose
    private String shiftNumberCode;
    @SerializedName("shift_number_name")
    @Expose
    private String shiftNumberName;
    @SerializedName("id_shift_number_day")
    @Expose
    private Integer shiftNumberDayId;
    @SerializedName("id_day")
    @Expose
    private Integer dayId;
    /**
     * A String while dayOfWeek is an Integer, so the two day fields can't be swapped for each
     * other without conversion.
     */
    @SerializedName("day_no")
    @Expose
    private String dayNo;
    /**
     * The times stay as the server's raw strings, so callers must parse them in whatever format
     * the server uses.
     */
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("break_start_time")
    @Expose
    private String breakStartTime;
    @SerializedName("break_end_time")
    @Expose
    private String breakEndTime;
    @SerializedName("shift_date")
    @Expose
    private String shiftDate;
    @SerializedName("day_of_week")
    @Expose
    private Integer dayOfWeek;

    @SerializedName("data_json")
    @Expose
    private String dataJson;

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }
}
