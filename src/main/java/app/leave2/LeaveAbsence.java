/*
 * Gson data holder for one leave or absence request, one row of LeavePage.data. It carries the ids
 * the server uses alongside ready-made display names for type, status, approver, department and
 * level, plus the approval history as DocumentApproval objects. Only the display-side values, the
 * id and the attachments have getters, so the numeric foreign keys are stored but not exposed.
 */
package app.leave2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaveAbsence {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_leave_absence_type")
    @Expose
    private Integer idLeaveAbsenceType;
    @SerializedName("id_employee")
    @Expose
    private Integer idEmployee;
    @SerializedName("leave_absence_description")
    @Expose
    private String leaveAbsenceDescription;
    /**
     * The approver's id and the separate "approver_name" come from different keys and are not
     * checked against each other.
     */
    @SerializedName("id_current_approver")
    @Expose
    private Integer idCurrentApprover;
    /**
     * Status arrives three ways: an id, a code and a name; only the name has a getter.
     */
    @SerializedName("id_approve_status")
    @Expose
    private Integer idApproveStatus;
    @SerializedName("leave_absence_date")
    @Expose
    private String leaveAbsenceDate;
    @SerializedName("id_document_type")
    @Expose
    private Integer idDocumentType;
    @SerializedName("leave_absence_code")
    @Expose
    private String leaveAbsenceCode;
    @SerializedName("employee_code")
    @Expose
    private String employeeCode;
    @SerializedName("employee_name")
    @Expose
    private String employeeName;
    @SerializedName("leave_absence_type_name")
    @Expose
    private String leaveAbsenceTypeName;
    @SerializedName("approve_status_code")
    @Expose
    private String approveStatusCode;
    @SerializedName("approve_status_name")
    @Expose
    private String approveStatusName;
    @SerializedName("approver_name")
    @Expose
    private String approverName;
    /**
     * A String that holds JSON text, not parsed here; the parsed approval list comes from
     * "document_approvals" instead.
     */
    @SerializedName("data_json_approval")
    @Expose
    private String dataJsonApproval;
    /**
     * Null when the key is absent, so callers should check for null before iterating.
     */
    @SerializedName("document_approvals")
    @Expose
    private List<DocumentApproval> documentApprovals = null;
    /**
     * Another JSON payload kept as unparsed text; nothing here decodes it.
     */
    @SerializedName("data_json")
    @Expose
    private String dataJson;
    /**
     * The photo name and its route are separate strings, and nothing combines them into a path.
     */
    @SerializedName("leave_absence_photo")
    @Expose
    private String leaveAbsencePhoto;
    @SerializedName("leave_absence_photo_route")
    @Expose
    private String leaveAbsencePhotoRoute;
    @SerializedName("department_name")
    @Expose
    private String departmentName;
    @SerializedName("level_name")
    @Expose
    private String levelName;
    /**
     * Both attachment lists stay null when absent, and an empty JSON array gives an empty list
     * instead.
     */
    @SerializedName("leave_absence_image")
    @Expose
    private List<String> leaveAbsenceImage = null;
    @SerializedName("leave_absence_file")
    @Expose
    private List<String> leaveAbsenceFile = null;

    /**
     * Returns the display name rather than the id, so labels need no lookup.
     */
    public String getApproveStatusName() {
        return approveStatusName;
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

    /**
     * Raw text from the server, with no date parsing.
     */
    public String getLeaveAbsenceDate() {
        return leaveAbsenceDate;
    }

    public String getLeaveAbsenceDescription() {
        return leaveAbsenceDescription;
    }

    public String getLeaveAbsenceTypeName() {
        return leaveAbsenceTypeName;
    }

    public List<String> getLeaveAbsenceFile() {
        return leaveAbsenceFile;
    }

    public List<String> getLeaveAbsenceImage() {
        return leaveAbsenceImage;
    }

    public String getLeaveAbsencePhoto() {
        return leaveAbsencePhoto;
    }

    public String getLeaveAbsencePhotoRoute() {
        return leaveAbsencePhotoRoute;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getApproverName() {
        return approverName;
    }
}
