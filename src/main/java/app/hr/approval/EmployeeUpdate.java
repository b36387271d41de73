/*
 * One employee-data change request as listed by the approval API, mapped by Gson from a page's
 * "data" array. It holds the applicant's identity and organisation labels and the request date.
 * Two child lists come with it: the approval chain (DocumentApproval) and the changed fields
 * (EmployeeUpdateDetail). Precomputed display names for the overall status and the current
 * approver come alongside their numeric ids. All accessors return stored values directly without
 * conversion or defaults.
 */
package app.hr.approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class EmployeeUpdate implements java.io.Serializable{

    @SerializedName("id")
    @Expose
    private Integer updateId;

    @SerializedName("employee_update_code")
    @Expose
    private String employeeUpdateCode;

    @SerializedName("id_approve_status")
    @Expose
    private Integer idApproveStatus;

    @SerializedName("id_current_approver")
    @Expose
    private Integer idCurrentApprover;

    @SerializedName("id_document_type")
    @Expose
    private Integer idDocumentType;

    @SerializedName("applicant_code")
    @Expose
    private String applicantCode;

    @SerializedName("applicant_name")
    @Expose
    private String applicantName;

    @SerializedName("department_name")
    @Expose
    private String departmentName;

    @SerializedName("office_name")
    @Expose
    private String officeName;

    @SerializedName("level_name")
    @Expose
    private String levelName;

    @SerializedName("date")
    @Expose
    private String date;

    /**
     * These are declared String, so Gson accepts them only when the JSON sends a string or null; a
     * nested object or array under these keys makes parsing fail.
     */
    @SerializedName("data_json")
    @Expose
    private String dataJson;

    @SerializedName("data_json_approval")
    @Expose
    private String dataJsonApproval;

    @SerializedName("api_routes")
    @Expose
    private String apiRoutes;

    /**
     * Both lists start null and stay null when the key is missing, so an absent array differs from
     * an empty one; callers must null-check before iterating.
     */
    @SerializedName("document_approvals")
    @Expose
    private List<DocumentApproval> documentApprovals = null;

    @SerializedName("employee_update_detail")
    @Expose
    private List<EmployeeUpdateDetail> employeeUpdateDetail = null;

    /**
     * Server-provided labels that go with idApproveStatus and idCurrentApprover; no lookup is done
     * here.
     */
    @SerializedName("approve_status_name")
    @Expose
    private String approveStatusName;

    @SerializedName("current_approver_name")
    @Expose
    private String currentApproverName;

    public String getApproveStatusName() { return approveStatusName; }

    public String getCurrentApproverName() { return currentApproverName; }

    // Getters
    public String getApplicantCode() {
        return applicantCode;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public String getDate() {
        return date;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    /**
     * Returns the field itself, not a copy, so changes to the list alter this object's state.
     */
    public List<DocumentApproval> getDocumentApprovals() {
        return documentApprovals;
    }

    public List<EmployeeUpdateDetail> getEmployeeUpdateDetail() {
        return employeeUpdateDetail;
    }

    /**
     * Boxed Integer, so null when "id" is missing; unboxing it into an int throws
     * NullPointerException.
     */
    public Integer getUpdateId() { return updateId; }

    public String getLevelName() { return levelName; }

    public String getOfficeName() { return officeName; }

}
