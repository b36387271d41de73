/*
 * Gson model of one loan request on a page of results: amounts, tenor, approval status, current
 * approver and a nested list of approval steps. PageResult.getData yields these objects, and
 * getDocumentApprovals leads on to each step's Approval, Employee and Parameter. Display fields
 * such as the loan type, status and approver names arrive as ready-made strings beside their
 * numeric ids, so showing them needs no lookup.
 */
package app.hr.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Loan {

    /**
     * Embedded JSON stays as one String; Gson does not parse it into objects.
     */
    @Expose
    @SerializedName("data_json")
    private String dataJson;
    /**
     * Money fields are Integer: a JSON number with a fraction or beyond int range makes parsing
     * fail. An absent key leaves null, so a caller that unboxes these values must check for null
     * first.
     */
    @Expose
    @SerializedName("remaining_debt")
    private Integer remainingDebt;
    /**
     * Boxed Boolean, so null means the key was absent, and unboxing it directly then throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("no_delete")
    private Boolean noDelete;
    @Expose
    @SerializedName("id")
    private Integer loanId;
    @Expose
    @SerializedName("loan_code")
    private String loanCode;
    /**
     * Object, so a null or a name of any JSON type is accepted without error.
     */
    @Expose
    @SerializedName("loan_name")
    private Object loanName;
    @Expose
    @SerializedName("loan_description")
    private String loanDescription;
    @Expose
    @SerializedName("is_active")
    private Integer loanIsActive;
    @Expose
    @SerializedName("id_employee")
    private Integer employeeId;
    @Expose
    @SerializedName("amount")
    private Integer amount;
    @Expose
    @SerializedName("installment")
    private Integer installment;
    /**
     * Tenor and installment are separate values from the server; nothing here checks them against
     * amount.
     */
    @Expose
    @SerializedName("tenor")
    private Integer tenor;
    @Expose
    @SerializedName("id_current_approver")
    private Integer currentApproverId;
    @Expose
    @SerializedName("id_approve_status")
    private Integer approveStatusId;
    @Expose
    @SerializedName("id_loan_type")
    private Integer loanTypeId;
    /**
     * The period is kept as the raw string and is not parsed.
     */
    @Expose
    @SerializedName("start_period")
    private String startPeriod;
    @Expose
    @SerializedName("id_document_type")
    private Integer documentTypeId;
    @Expose
    @SerializedName("loan_date")
    private String loanDate;
    @Expose
    @SerializedName("loan_type_code")
    private String loanTypeCode;
    @Expose
    @SerializedName("loan_type_name")
    private String loanTypeName;
    @Expose
    @SerializedName("current_approver_code")
    private String currentApproverCode;
    @Expose
    @SerializedName("current_approver_name")
    private String currentApproverName;
    @Expose
    @SerializedName("approve_status_code")
    private String approveStatusCode;
    @Expose
    @SerializedName("approve_status_name")
    private String approveStatusName;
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
    @SerializedName("level_name")
    private String levelName;
    @Expose
    @SerializedName("data_json_approval")
    private String dataJsonApproval;
    /**
     * The null initializer stays in place when the key is absent, because Gson runs the no-arg
     * constructor and then sets only the keys it finds; a caller must handle null as well as an
     * empty list.
     */
    @Expose
    @SerializedName("document_approvals")
    private List<Approval> documentApprovals = null;

    public Integer getAmount() {
        return amount;
    }

    public String getApproveStatusName() {
        return approveStatusName;
    }

    public String getCurrentApproverName() {
        return currentApproverName;
    }

    /**
     * Returns the list Gson built, not a copy, so changes made through it alter this Loan.
     */
    public List<Approval> getDocumentApprovals() {
        return documentApprovals;
    }

    public Integer getLoanId() {
        return loanId;
    }

    public Integer getInstallment() {
        return installment;
    }

    public String getLoanDescription() {
        return loanDescription;
    }

    public String getLoanTypeName() {
        return loanTypeName;
    }

    public Boolean getNoDelete() {
        return noDelete;
    }

    public Integer getRemainingDebt() {
        return remainingDebt;
    }

    public String getStartPeriod() {
        return startPeriod;
    }

    public Integer getTenor() {
        return tenor;
    }
}
