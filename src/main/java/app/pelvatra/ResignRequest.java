/*
 * Gson model of one resignation request as listed in a ResignRequestPage. It carries the reason
 * and effective date, the current approval state and approver, and the full approval trail as
 * ApprovalTransaction objects. The status appears twice: flattened into approve_status_name and
 * approve_status_code, and per step in each ApprovalTransaction's approve_status. Unlike
 * ApprovalTransaction, it does not implement Serializable.
 */
package app.pelvatra;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model for a resignation request and its approval history.
 */
public class ResignRequest {
    @SerializedName("id")
    @Expose
    private Integer requestId;
    @SerializedName("id_employee")
    @Expose
    private Integer employeeId;
    @SerializedName("reason")
    @Expose
    private String reason;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("effective_date")
    @Expose
    private String effectiveDate;
    /**
     * Kept as an id with no getter. getCurrentApproverName gives the approver's name instead.
     */
    @SerializedName("id_current_approver")
    @Expose
    private Integer currentApproverId;
    @SerializedName("id_approve_status")
    @Expose
    private Integer approveStatusId;
    @SerializedName("id_document_type")
    @Expose
    private Object documentTypeId;
    @SerializedName("resign_code")
    @Expose
    private String resignCode;
    @SerializedName("employee_code")
    @Expose
    private String employeeCode;
    @SerializedName("employee_name")
    @Expose
    private String employeeName;
    @SerializedName("department_name")
    @Expose
    private String departmentName;
    @SerializedName("job_level_name")
    @Expose
    private String jobLevelName;
    @SerializedName("approve_status_name")
    @Expose
    private String approveStatusName;
    @SerializedName("approve_status_code")
    @Expose
    private String approveStatusCode;
    @SerializedName("current_approver_name")
    @Expose
    private String currentApproverName;
    /**
     * data_json_approval and data_json are kept as plain strings, and nothing in this class parses
     * them.
     */
    @SerializedName("data_json_approval")
    @Expose
    private String approvalDataJson;
    @SerializedName("data_json")
    @Expose
    private String dataJson;
    /**
     * Stays null when the key is absent, so getDocumentApprovals can return null as well as an
     * empty list.
     */
    @SerializedName("document_approvals")
    @Expose
    private List<ApprovalTransaction> documentApprovals = null;
    /**
     * @return short approval status code.
     */
    public String getApproveStatusCode() {
        return approveStatusCode;
    }
    /**
     * @return current approval status display text.
     */
    public String getApproveStatusName() {
        return approveStatusName;
    }

    /**
     * @return name of the current approver.
     */
    public String getCurrentApproverName() {
        return currentApproverName;
    }

    /**
     * @return approval records of this request.
     */
    public List<ApprovalTransaction> getDocumentApprovals() {
        return documentApprovals;
    }

    /**
     * @return requested effective date in API string format.
     */
    public String getEffectiveDate() {
        // Returned exactly as received, with no date parsing or validation.
        return effectiveDate;
    }

    /**
     * @return resignation request identifier.
     */
    public Integer getRequestId() {
        return requestId;
    }

    /**
     * @return resignation reason.
     */
    public String getReason() {
        return reason;
    }

}
