/*
 * Decodes one suspension entry of a paged list, binding flat JSON keys to fields and the
 * document_approvals array to a list of Approval objects. Getters read the identity, dates,
 * description and employee details, plus the approval list, which links a suspension to its
 * approvers and their statuses. Unlike Approval it is not Serializable, so Java serialization of
 * an instance throws NotSerializableException.
 */
package app.employees;

import java.util.List;

public class Suspension {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    private Integer id;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("suspension_code")
    private String suspensionCode;
    /**
     * Suspension, start and end dates are plain strings from the JSON, unparsed, so any ordering
     * check between startDate and endDate is left to the caller.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("suspension_date")
    private String suspensionDate;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("request_by")
    private Integer requestBy;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_employee")
    private Integer idEmployee;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_suspension_type")
    private Integer idSuspensionType;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("start_date")
    private String startDate;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("end_date")
    private String endDate;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("suspension_description")
    private String suspensionDescription;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_suspension_status")
    private Integer idSuspensionStatus;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_current_approver")
    private Integer idCurrentApprover;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_approve_status")
    private Integer idApproveStatus;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_document_type")
    private Integer idDocumentType;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("employee_code")
    private String employeeCode;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("employee_name")
    private String employeeName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("department_name")
    private String departmentName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("job_level_name")
    private String jobLevelName;
    /**
     * Raw JSON text nested as a string; Gson does not decode it, so a caller must parse it
     * separately to reach its contents. The same holds for dataJsonApproval.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("data_json")
    private String dataJson;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("data_json_approval")
    private String dataJsonApproval;
    /**
     * Stays null rather than empty when the key is missing or null, because Gson only replaces the
     * initializer's value when the key is present; for a JSON array it builds an ArrayList of
     * Approval.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("document_approvals")
    private List<Approval> documentApprovals = null;

    public String getDepartmentName() {
        return departmentName;
    }

    /**
     * Returns the held list itself, so changes made through it show in this object.
     */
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

    public Integer getId() {
        return id;
    }

    public String getJobLevelName() {
        return jobLevelName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSuspensionDate() {
        return suspensionDate;
    }

    public String getSuspensionDescription() {
        return suspensionDescription;
    }
}
