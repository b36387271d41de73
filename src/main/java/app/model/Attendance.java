/*
 * Represents one attendance entry decoded by Gson: the day, check-in and check-out times, the
 * employee and department it belongs to, and its approval state. Gson writes the private fields by
 * reflection from the JSON keys named in @SerializedName, so getters are the only way in for other
 * code. The nested document_approvals array becomes DocumentApproval objects, each with its own
 * status, approver Employee and comment, which lets a caller show the approval trail of this
 * entry.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Attendance {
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

    /**
     * Location and photo fields are typed Object, so their runtime type follows the JSON value (a
     * String, a Double, a map or null) rather than a fixed class.
     */
    @SerializedName("location_in")
    @Expose
    private Object locationIn;

    @SerializedName("location_out")
    @Expose
    private Object locationOut;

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
    private Object checkInPhoto;

    @SerializedName("check_out_photo")
    @Expose
    private Object checkOutPhoto;

    /**
     * The approver and status ids sit beside their code and name strings sent in the same record,
     * so no extra lookup is needed to display them.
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
     * Both JSON payload fields are kept as plain strings; nothing in this class parses them.
     */
    @SerializedName("data_json_approval")
    @Expose
    private String dataJsonApproval;

    @SerializedName("data_json")
    @Expose
    private String dataJson;

    @SerializedName("department_name")
    @Expose
    private String departmentName;

    @SerializedName("level_name")
    @Expose
    private String levelName;

    @SerializedName("document_approvals")
    @Expose
    private List<DocumentApproval> documentApprovals = null;

    public String getApproveStatusName() {
        return approveStatusName;
    }

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public String getAttendanceDescription() {
        return attendanceDescription;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public List<DocumentApproval> getDocumentApprovals() {
        return documentApprovals;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public Integer getId() {
        return id;
    }

    public String getLevelName() {
        return levelName;
    }
}
