/*
 * One resignation request row from a ResignPage. It carries the request's own fields, display
 * names already resolved in the JSON (department, job level, approve status, current approver) and
 * its approval steps as PelvaTra objects. Getters expose what a list or detail view reads; the
 * approver, status and document-type ids are stored but not returned.
 */
package app.resign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResignRequest {

        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("id_employee")
        private Integer idEmployee;
        @Expose
        @SerializedName("reason")
        private String reason;
        @Expose
        @SerializedName("is_active")
        private Integer isActive;
        @Expose
        @SerializedName("effective_date")
        private String effectiveDate;
        @Expose
        @SerializedName("id_current_approver")
        private Integer idCurrentApprover;
        @Expose
        @SerializedName("id_approve_status")
        private Integer idApproveStatus;
        @Expose
        @SerializedName("id_document_type")
        private Object idDocumentType;
        @Expose
        @SerializedName("resign_code")
        private String resignCode;
        @Expose
        @SerializedName("employee_code")
        private String employeeCode;
        @Expose
        @SerializedName("employee_name")
        private String employeeName;
        @Expose
        @SerializedName("department_name")
        private String departmentName;
        @Expose
        @SerializedName("job_level_name")
        private String jobLevelName;
        @Expose
        @SerializedName("approve_status_name")
        private String approveStatusName;
        @Expose
        @SerializedName("approve_status_code")
        private String approveStatusCode;
        @Expose
        @SerializedName("current_approver_name")
        private String currentApproverName;
        /**
         * These keys hold JSON text delivered as plain strings; Gson does not parse their
         * contents, so reading them needs a second parse.
         */
        @Expose
        @SerializedName("data_json_approval")
        private String dataJsonApproval;
        @Expose
        @SerializedName("data_json")
        private String dataJson;
        /**
         * Null, not empty, when document_approvals is missing; entries keep the array's order from
         * the JSON.
         */
        @Expose
        @SerializedName("document_approvals")
        private List<PelvaTra> documentApprovals = null;



    public String getApproveStatusName() {
        return approveStatusName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public List<PelvaTra> getDocumentApprovals() {
        return documentApprovals;
    }

    /**
     * Returned raw, in the format the JSON uses, with no date parsing.
     */
    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    /**
     * Integer, so it is null if "id" is absent, and unboxing it to int then throws
     * NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public String getJobLevelName() {
        return jobLevelName;
    }

    public String getReason() {
        return reason;
    }
}
