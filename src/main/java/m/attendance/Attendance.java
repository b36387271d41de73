/*
 * Gson model for one attendance record as the server returns it: check-in and check-out times,
 * places and photos, the approval state, and nested lists of approvals and log entries. Gson fills
 * every field by its SerializedName key, and only some fields have getters. The class is not
 * Serializable, although the Approval and AttendanceLog objects it holds are.
 */
package m.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Attendance {

    /**
     * The geo address, location and office name fields come in pairs, one for check-in and one for
     * check-out, and the In getter never falls back to the Out value or the other way round.
     */
    @SerializedName("geo_address_in")
    @Expose
    private String geoAddressIn;
    @SerializedName("geo_address_out")
    @Expose
    private String geoAddressOut;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("attendance_date")
    @Expose
    private String attendanceDate;
    /**
     * Times stay as strings, so any comparison or formatting must parse them first; a record with
     * no check-out yet will most likely leave checkOut null.
     */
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
    /**
     * A numeric flag stored as Integer rather than boolean, so it is null when the key is missing,
     * and unboxing it to int would then throw.
     */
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
    /**
     * The approver and status come both as ids and as ready-made code and name strings, so
     * getCurrentApproverName and getApproveStatusName need no lookup.
     */
    @SerializedName("id_current_approver")
    @Expose
    private Integer idCurrentApprover;
    @SerializedName("id_approve_status")
    @Expose
    private Integer idApproveStatus;
    @SerializedName("id_document_type")
    @Expose
    private Integer idDocumentType;
    @SerializedName("employee_code")
    @Expose
    private String employeeCode;
    @SerializedName("employee_name")
    @Expose
    private String employeeName;
    @SerializedName("approve_status_code")
    @Expose
    private String approveStatusCode;
    @SerializedName("current_approver_code")
    @Expose
    private String currentApproverCode;
    @SerializedName("current_approver_name")
    @Expose
    private String currentApproverName;
    @SerializedName("approve_status_name")
    @Expose
    private String approveStatusName;
    /**
     * These fields hold JSON text as plain strings; Gson does not parse nested JSON inside a
     * string value, so a reader must decode it separately.
     */
    @SerializedName("data_json_approval")
    @Expose
    private String dataJsonApproval;
    @SerializedName("data_json")
    @Expose
    private String dataJson;
    @SerializedName("office_name_in")
    @Expose
    private String officeNameIn;
    @SerializedName("office_name_out")
    @Expose
    private String officeNameOut;
    /**
     * The lists start as null and stay null when the key is missing from the response, so callers
     * of getDocumentApprovals and getLogDetail must check for null before iterating; an empty JSON
     * array gives an empty list instead.
     */
    @SerializedName("document_approvals")
    @Expose
    private List<Approval> documentApprovals = null;
    /**
     * The element type is Object, so Gson builds each element as a generic map, list or primitive
     * rather than a typed model.
     */
    @SerializedName("break_time")
    @Expose
    private List<Object> breakTime = null;
    @SerializedName("attendance_details")
    @Expose
    private List<Object> attendanceDetails = null;
    @SerializedName("log_detail")
    @Expose
    private List<AttendanceLog> logDetail = null;

    public String getApproveStatusName() {
        return approveStatusName;
    }

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public String getAttendanceDescription() {
        return attendanceDescription;
    }

    public List<Object> getBreakTime() {
        return breakTime;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getCheckInPhoto() {
        return checkInPhoto;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public String getCheckOutPhoto() {
        return checkOutPhoto;
    }

    public String getCurrentApproverName() {
        return currentApproverName;
    }

    public List<Approval> getDocumentApprovals() {
        return documentApprovals;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getGeoAddressIn() {
        return geoAddressIn;
    }

    public String getGeoAddressOut() {
        return geoAddressOut;
    }

    public Integer getId() {
        return id;
    }

    public List<AttendanceLog> getLogDetail() {
        return logDetail;
    }

    public String getOfficeNameIn() {
        return officeNameIn;
    }

    public String getOfficeNameOut() {
        return officeNameOut;
    }
}
