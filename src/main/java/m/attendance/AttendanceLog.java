/*
 * Gson model for a single check event within an attendance record, giving its time, type,
 * description, office and route as strings. Getters expose only part of the fields.
 */
package m.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttendanceLog implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_attendance")
    @Expose
    private Integer idAttendance;
    /**
     * Raw string from the JSON, with no date or time parsing here.
     */
    @SerializedName("check_time")
    @Expose
    private String checkTime;
    /**
     * Both checkType and type are independent strings from separate JSON keys, and neither getter
     * derives one from the other.
     */
    @SerializedName("check_type")
    @Expose
    private String checkType;
    /**
     * Object-typed, so the value may arrive as a string, a map or null, depending on the JSON.
     */
    @SerializedName("geo_address")
    @Expose
    private Object geoAddress;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("id_office_location")
    @Expose
    private Integer idOfficeLocation;
    @SerializedName("id_attendance_type")
    @Expose
    private Integer idAttendanceType;
    @SerializedName("id_employee_home_address")
    @Expose
    private Object idEmployeeHomeAddress;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("office_name")
    @Expose
    private String officeName;
    @SerializedName("param_name")
    @Expose
    private String paramName;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Passed through unchanged; this class gives no format or meaning for the route value.
     */
    @SerializedName("route")
    @Expose
    private String route;

    public String getCheckTime() {
        return checkTime;
    }

    public String getCheckType() {
        return checkType;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getRoute() {
        return route;
    }

    public String getType() {
        return type;
    }
}
