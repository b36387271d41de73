/*
 * Holds one leave request row from a LeavePage. Joined names for the employee, department, leave
 * type and approver sit next to their ids, and the approval chain is nested as a list of Approval
 * objects. Gson fills the fields by key, and the class has only getters, so an instance is not
 * changed after decoding.
 */
package app.leave;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaveRequest {
    @SerializedName("leave_photo")
    @Expose
    private String leavePhoto;
    @SerializedName("fileType")
    @Expose
    private String fileType;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_employee")
    @Expose
    private Integer idEmployee;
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
     * This is an Integer here, while Attendance keeps its current approver id as a String, so the
     * two cannot be compared directly.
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
    @SerializedName("department_name")
    @Expose
    private String departmentName;
    @SerializedName("level_name")
    @Expose
    private String levelName;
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
    /**
     * This is null if document_approvals is missing. Each Approval nests its own Employee and
     * Parameter, and either of those may also be null.
     */
    @SerializedName("document_approvals")
    @Expose
    private List<Approval> documentApprovals = null;
    /**
     * Both data_json fields are kept as raw Strings. Gson does not parse their content, so any
     * structure inside them must be decoded separately.
     */
    @SerializedName("data_json_approval")
    @Expose
    private String dataJsonApproval;
    @SerializedName("data_json")
    @Expose
    private String dataJson;
    /**
     * Balance, count and after-balance arrive as Strings, so arithmetic needs parsing first. For
     * example, "12" and "3" parse to 12 and 3, which subtract to 9. Text that is not a number
     * makes the parse throw.
     */
    @SerializedName("leave_balance")
    @Expose
    private String leaveBalance;
    @SerializedName("leave_count")
    @Expose
    private String leaveCount;
    @SerializedName("after_balance")
    @Expose
    private String afterBalance;

    public String getAfterBalance() {
        return afterBalance;
    }

    public String getApproveStatusName() {
        return approveStatusName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public List<Approval> getDocumentApprovals() {
        return documentApprovals;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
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

    public String getLeaveBalance() {
        return leaveBalance;
    }

    public String getLeaveCount() {
        return leaveCount;
    }

    public String getLeavePhoto() {
        return leavePhoto;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getStartDate() {
        return startDate;
    }
}
