/*
 * Holds one leave request from a LeavePage, as Gson maps it from JSON. Alongside raw ids it
 * carries codes and names sent in the same object, such as leave type, current approver and
 * approve status, plus its approval steps as a list of LeaveApproval. Getters expose the dates,
 * description, type, status, approver, photo fields and approvals, and none of them converts or
 * checks values.
 */
package app.leave4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaveRequest {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_employee")
    @Expose
    private Integer idEmployee;
    /**
     * Start and end dates stay as JSON text; no format, and no ordering between the two, is
     * checked.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("leave_description")
    @Expose
    private String leaveDescription;
    /**
     * Approver and status are sent both as ids and as code and name text, but getters return only
     * the text forms, and nothing here keeps the two in step.
     */
    @SerializedName("id_current_approver")
    @Expose
    private Integer idCurrentApprover;
    @SerializedName("id_approve_status")
    @Expose
    private Integer idApproveStatus;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("id_leave_type")
    @Expose
    private Integer idLeaveType;
    @SerializedName("id_document_type")
    @Expose
    private Integer idDocumentType;
    @SerializedName("leave_code")
    @Expose
    private String leaveCode;
    @SerializedName("employee_code")
    @Expose
    private String employeeCode;
    @SerializedName("employee_name")
    @Expose
    private String employeeName;
    @SerializedName("leave_type_code")
    @Expose
    private String leaveTypeCode;
    @SerializedName("leave_type_name")
    @Expose
    private String leaveTypeName;
    @SerializedName("current_approver_code")
    @Expose
    private String currentApproverCode;
    @SerializedName("current_approver_name")
    @Expose
    private String currentApproverName;
    @SerializedName("approve_status_code")
    @Expose
    private String approveStatusCode;
    @SerializedName("approve_status_name")
    @Expose
    private String approveStatusName;
    @SerializedName("data_json_approval")
    @Expose
    private String dataJsonApproval;
    @SerializedName("data_json")
    @Expose
    private String dataJson;

    @SerializedName("fileType")
    @Expose
    private String fileType;
    @SerializedName("leave_photo")
    @Expose
    private String leavePhoto;

    /**
     * documentApprovals stays null, not empty, when the key is missing or JSON null, so callers of
     * getDocumentApprovals must check before iterating.
     */
    @SerializedName("document_approvals")
    @Expose
    private List<LeaveApproval> documentApprovals = null;

    public String getApproveStatusCode() {
        return approveStatusCode;
    }

    public String getApproveStatusName() {
        return approveStatusName;
    }

    public String getCurrentApproverName() {
        return currentApproverName;
    }

    public List<LeaveApproval> getDocumentApprovals() {
        return documentApprovals;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFileType() {
        return fileType;
    }

    public Integer getId() {
        return id;
    }

    public String getLeaveDescription() {
        return leaveDescription;
    }

    public String getLeaveTypeName() {
        return leaveTypeName;
    }

    public String getLeavePhoto() {
        return leavePhoto;
    }

    public String getStartDate() {
        return startDate;
    }
}
