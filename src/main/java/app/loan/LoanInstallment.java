/*
 * One row of a loan's repayment schedule, parsed by Gson from each element of Loan's
 * list_loan_detail; period and date stay as raw strings.
 */
package app.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoanInstallment {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_loan")
    @Expose
    private Integer idLoan;
    @SerializedName("installment")
    @Expose
    private Integer installment;
    @SerializedName("payment_period")
    @Expose
    private String paymentPeriod;
    @SerializedName("payment_date")
    @Expose
    private String paymentDate;
    /**
     * Paid state is an Integer, not a Boolean, so the JSON must carry a number; a JSON true here
     * makes parsing fail.
     */
    @SerializedName("is_paid")
    @Expose
    private Integer isPaid;

    public Integer getInstallment() {
        return installment;
    }

    public Integer getIsPaid() {
        return isPaid;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPaymentPeriod() {
        return paymentPeriod;
    }
}
