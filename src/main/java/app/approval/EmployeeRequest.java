/*
 * Models one employee request as Gson reads it from JSON: the applicant's code, name and
 * placement, its approval trail and the employees it lists. Each request is an element of
 * PagedEmployeeRequests.data. Both lists are decoded from nested JSON arrays, so decoding the
 * outer reply builds these ApprovalDocument and EmployeeRequestDetail objects as well.
 */
package app.approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EmployeeRequest implements Serializable{

@SerializedName("id")
@Expose
private Integer id;
@SerializedName("employee_request_code")
@Expose
private String employeeRequestCode;
@SerializedName("id_approve_status")
@Expose
private Integer approveStatusId;
@SerializedName("id_current_approver")
@Expose
private Integer currentApproverId;
@SerializedName("id_document_type")
@Expose
private Integer documentTypeId;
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
@SerializedName("position_name")
@Expose
private String positionName;
/**
 * These two hold JSON that arrives as string values. Gson does not decode the text inside them, so
 * a caller needing their contents must parse them separately.
 */
@SerializedName("data_json_approval")
@Expose
private String dataJsonApproval;
@SerializedName("data_json")
@Expose
private String dataJson;
/**
 * Stays null when the key is missing from the JSON. As a result, getDocumentApprovals and
 * getEmployeeRequestDetails may return null rather than an empty list.
 */
@SerializedName("document_approvals")
@Expose
private List<ApprovalDocument> documentApprovals = null;
@SerializedName("employee_request_detail")
@Expose
private List<EmployeeRequestDetail> employeeRequestDetails = null;

    public String getApplicantCode() {
        return applicantCode;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public List<ApprovalDocument> getDocumentApprovals() {
        return documentApprovals;
    }

    public String getEmployeeRequestCode() {
        return employeeRequestCode;
    }

    public List<EmployeeRequestDetail> getEmployeeRequestDetails() {
        return employeeRequestDetails;
    }

    public Integer getId() {
        return id;
    }

    public String getOfficeName() {
        return officeName;
    }
}
