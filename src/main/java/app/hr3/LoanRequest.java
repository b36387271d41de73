/*
 * Models one loan request row from a paged JSON list, mapped by Gson from snake_case keys. Beside
 * the loan's own values and ids, it carries flattened names for the loan type, current approver,
 * approval status and employee. The document_approvals key nests the approval entries as
 * DocumentApproval objects. Getters cover the displayed values, while the ids, codes and JSON text
 * fields have none.
 */
package app.hr3;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoanRequest {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("loan_code")
    @Expose
    private String loanCode;
    /**
     * loan_name is Object while loan_code and loan_description are String. A non-string value here
     * still parses and lands as a Double, map or list under Gson's default handling.
     */
    @SerializedName("loan_name")
    @Expose
    private Object loanName;
    @SerializedName("loan_description")
    @Expose
    private String loanDescription;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;

    @SerializedName("id_employee")
    @Expose
    private Integer idEmployee;
    /**
     * amount, installment and tenor are whole-number Integer values. Their getters return the box,
     * so a missing key yields null, and unboxing it in arithmetic throws NullPointerException.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;
    @SerializedName("installment")
    @Expose
    private Integer installment;
    @SerializedName("tenor")
    @Expose
    private Integer tenor;
    @SerializedName("id_current_approver")
    @Expose
    private Integer idCurrentApprover;
    @SerializedName("id_approve_status")
    @Expose
    private Integer idApproveStatus;
    @SerializedName("id_loan_type")
    @Expose
    private Integer idLoanType;
    @SerializedName("start_period")
    @Expose
    private String startPeriod;
    @SerializedName("id_document_type")
    @Expose
    private Integer idDocumentType;
    @SerializedName("loan_date")
    @Expose
    private String loanDate;
    @SerializedName("loan_type_code")
    @Expose
    private String loanTypeCode;
    @SerializedName("loan_type_name")
    @Expose
    private String loanTypeName;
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

    /**
     * data_json and data_json_approval are taken as plain strings. Any JSON text inside them is
     * not parsed into objects here.
     */
    @SerializedName("data_json")
    @Expose
    private String dataJson;
    @SerializedName("data_json_approval")
    @Expose
    private String dataJsonApproval;
    /**
     * When Gson finds the key, it replaces this null initializer. For a response without
     * document_approvals, getDocumentApprovals returns null, not an empty list.
     */
    @SerializedName("document_approvals")
    @Expose
    private List<DocumentApproval> documentApprovals = null;

    public Integer getAmount() {
        return amount;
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

    public Integer getInstallment() {
        return installment;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLoanDescription() {
        return loanDescription;
    }

    public String getLoanTypeName() {
        return loanTypeName;
    }

    public String getStartPeriod() {
        return startPeriod;
    }

    public Integer getTenor() {
        return tenor;
    }
}
