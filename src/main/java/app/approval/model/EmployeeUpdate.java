/*
 * Describes one employee-data change request as Gson reads it from a page of results: its status
 * name, current approver, date, chain of approval steps and list of changed fields.
 * documentApprovals carries the approval history, and employeeUpdateDetails carries the before and
 * after values of each changed field.
 */
package app.approval.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;

public class EmployeeUpdate implements Serializable {

    @Getter @SerializedName("approve_status_name")      @Expose private String approveStatusName;
    @Getter @SerializedName("current_approver_name")    @Expose private String currentApproverName;
    @Getter @SerializedName("date")                     @Expose private String date;
    @SerializedName("id")                       @Expose private Integer id;
    /**
     * This is null rather than empty when the key is absent, because Gson assigns only the keys it
     * finds, so callers must check it before iterating.
     */
    @Getter @SerializedName("document_approvals")       @Expose private List<DocumentApproval> documentApprovals = null;
    /**
     * Filled from the singular key employee_update_detail, and each element is one changed field.
     */
    @Getter @SerializedName("employee_update_detail")   @Expose private List<EmployeeUpdateDetail> employeeUpdateDetails = null;

    // Hidden field
    @SerializedName("employee_update_code")     @Expose private String employeeUpdateCode;
    @SerializedName("id_approve_status")        @Expose private Integer idApproveStatus;
    @SerializedName("id_current_approver")      @Expose private Integer idCurrentApprover;
    @SerializedName("applicant_code")           @Expose private String applicantCode;
    @SerializedName("applicant_name")           @Expose private String applicantName;
    @SerializedName("department_name")          @Expose private String departmentName;
    @SerializedName("office_name")              @Expose private String officeName;
    @SerializedName("level_name")               @Expose private String levelName;
    @SerializedName("approve_status_code")      @Expose private String approveStatusCode;
    @SerializedName("editable")                 @Expose private Boolean editable;
    /**
     * These JSON payloads are carried as plain strings, and nothing here parses them a second
     * time.
     */
    @SerializedName("data_json")                @Expose private String dataJson;
    @SerializedName("data_json_approval")       @Expose private String dataJsonApproval;
    @SerializedName("id_document_type")         @Expose private Integer idDocumentType;
}
