/*
 * Holds one attendance record decoded by Gson, which maps each snake_case JSON key to a field
 * through @SerializedName. The day's break periods are nested as a list of BreakTime objects. Only
 * some fields have getters; the others are filled during decoding but no method in this class
 * reads them.
 */
package app.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Attendance implements Serializable {
    /**
     * Boxed Integer fields stay null when the key is absent or JSON null, so unboxing one into an
     * int throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("attendance_date")
    @Expose
    private String attendanceDate;
    @SerializedName("check_in")
    @Expose
    private String checkIn;
    @SerializedName("check_out")
    @Expose
    private String checkOut;
    @SerializedName("location_in")
    @Expose
    private String locationIn;
    @SerializedName("location_out")
    @Expose
    private String locationOut;
    @SerializedName("attendance_description")
    @Expose
    private String attendanceDescription;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("id_employee")
    @Expose
    private Integer idEmployee;
    @SerializedName("check_in_photo")
    @Expose
    private String checkInPhoto;
    @SerializedName("check_out_photo")
    @Expose
    private String checkOutPhoto;
    @SerializedName("id_current_approver")
    @Expose
    private String idCurrentApprover;
    @SerializedName("id_approve_status")
    @Expose
    private Integer idApproveStatus;
    @SerializedName("id_document_type")
    @Expose
    private Integer idDocumentType;
    @SerializedName("id_office_location_in")
    @Expose
    private Integer idOfficeLocationIn;
    /**
     * This is a String while idOfficeLocationIn is an Integer, so Gson reads a JSON number here as
     * its text: 7 becomes "7", not an Integer.
     */
    @SerializedName("id_office_location_out")
    @Expose
    private String idOfficeLocationOut;
    @SerializedName("id_attendance_detail")
    @Expose
    private Integer idAttendanceDetail;
    @SerializedName("check_type")
    @Expose
    private String checkType;
    /**
     * An untyped list receives generic values such as maps and Doubles. The null default stays
     * when the key is missing, so check before iterating.
     */
    @SerializedName("attendance_details")
    @Expose
    private List<Object> attendanceDetails = null;
    @SerializedName("break_time")
    @Expose
    private List<BreakTime> breakTime = null;

    public String getAttendanceDescription() {
        return attendanceDescription;
    }

    public List<BreakTime> getBreakTime() {
        return breakTime;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public String getCheckType() {
        return checkType;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIdOfficeLocationIn() {
        return idOfficeLocationIn;
    }
}
