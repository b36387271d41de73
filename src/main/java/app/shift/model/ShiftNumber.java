/*
 * Maps one shift definition from a shift page's "data" array, with the start and end times kept as
 * raw strings. Only the id and shift_number_name have getters.
 */
package app.shift.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShiftNumber {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("shift_number_name")
    @Expose
    private String shiftNumberName;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("shift_number_description")
    @Expose
    private Object shiftNumberDescription;
    @SerializedName("shift_number_code")
    @Expose
    private Object shiftNumberCode;
    /**
     * data_json is kept as a String, so any JSON text inside it stays unparsed. Gson does not
     * decode nested JSON held in a string.
     */
    @SerializedName("data_json")
    @Expose
    private String dataJson;
    @SerializedName("shift_number_route")
    @Expose
    private String shiftNumberRoute;

    public Integer getId() {
        return id;
    }

    public  String getShiftNumberName() {
        return shiftNumberName;
    }

}
