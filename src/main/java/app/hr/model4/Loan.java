/*
 * Maps one loan record from the dashboard's "loans" array. Only the installment, the remaining
 * tenor and the nested loan type have getters. The loan type is a Parameter, whose name is the
 * part that can be read back.
 */
package app.hr.model4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Loan {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("loan_code")
    @Expose
    private String loanCode;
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
     * The money and count fields are Integer, so an amount with a fractional part or beyond int
     * range makes Gson reject the whole response.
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
    private Object idCurrentApprover;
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
    /**
     * Unlike the Integer tenor, left_tenor is a String, so callers get text and must convert it
     * before doing any arithmetic.
     */
    @SerializedName("left_tenor")
    @Expose
    private String leftTenor;
    @SerializedName("loan_type")
    @Expose
    private Parameter loanType;

    public Integer getInstallment() {
        return installment;
    }

    public String getLeftTenor() {
        return leftTenor;
    }

    public Parameter getLoanType() {
        return loanType;
    }
}
