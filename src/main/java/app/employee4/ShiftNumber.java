/*
 * Describes one shift definition as nested inside a ShiftRequestDetail. It has no getters, so Gson
 * fills its values but nothing reads them through this class.
 */
package app.employee4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShiftNumber {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("shift_number_name")
    @Expose
    private String shiftNumberName;
    /**
     * start_time and end_time are typed Object, so their Java type depends on the JSON value Gson
     * finds.
     */
    @SerializedName("start_time")
    @Expose
    private Object startTime;
    @SerializedName("end_time")
    @Expose
    private Object endTime;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("shift_number_description")
    @Expose
    private Object shiftNumberDescription;
    @SerializedName("shift_number_code")
    @Expose
    private String shiftNumberCode;
}
