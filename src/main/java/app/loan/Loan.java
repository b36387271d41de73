/*
 * Describes one loan record as Gson builds it from the JSON objects in LoanPage's "data" list,
 * each field bound to its snake_case key. Amounts and installment figures are whole numbers, while
 * interest and dates stay as the text the server sent, so any arithmetic or date handling happens
 * in callers. Its installment schedule arrives nested as LoanInstallment objects under
 * list_loan_detail.
 */
package app.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Loan {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("loan_code")
    @Expose
    private String loanCode;
    /**
     * Declared Object, so Gson keeps whatever JSON shape arrives: null, a String, a Double for
     * numbers, or a map or list for nested values; cast only after checking the runtime type.
     */
    @SerializedName("loan_name")
    @Expose
    private Object loanName;
    @SerializedName("loan_description")
    @Expose
    private Object loanDescription;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("data_json")
    @Expose
    private String dataJson;
    @SerializedName("id_employee")
    @Expose
    private Integer idEmployee;
    /**
     * Integer amounts accept only whole JSON numbers within int range; 1500000.5 or a value above
     * 2147483647 makes Gson's parse fail rather than round or wrap.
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
    /**
     * Kept as String; a JSON number such as 1.5 is also accepted and stored as its text "1.5", so
     * callers parse it themselves.
     */
    @SerializedName("interest")
    @Expose
    private String interest;
    @SerializedName("department_name")
    @Expose
    private String departmentName;
    @SerializedName("level_name")
    @Expose
    private String levelName;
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
     * Starts null and stays null when the key is absent; getListLoanDetail returns this parsed
     * list itself, so changes made through it alter this Loan.
     */
    @SerializedName("list_loan_detail")
    @Expose
    private List<LoanInstallment> listLoanDetail = null;

    @SerializedName("document_approvals")
    @Expose
    private List<Object> documentApprovals = null;

    @SerializedName("total_amount")
    @Expose
    private Integer totalAmount;

    @SerializedName("loan_detail_route")
    @Expose
    private String loanDetailRoute;

    @SerializedName("data_json_approval")
    @Expose
    private String dataJsonApproval;

    @SerializedName("editable")
    @Expose
    private Boolean editable;

    @SerializedName("remaining_debt")
    @Expose
    private Integer remainingDebt;

    @SerializedName("no_delete")
    @Expose
    private Boolean noDelete;

    public Integer getAmount() {
        return amount;
    }

    public String getInterest() {
        return interest;
    }

    public List<LoanInstallment> getListLoanDetail() {
        return listLoanDetail;
    }

    public String getLoanTypeName() {
        return loanTypeName;
    }

    public Integer getTotalAmount() {
        return totalAmount;
    }
}
