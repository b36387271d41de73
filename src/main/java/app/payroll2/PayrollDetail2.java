/*
 * One line of a payroll breakdown, decoded from an element of payroll_details inside
 * PayrollRecord. It carries a parameter name, a whole-number amount and an operator string.
 */
package app.payroll2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PayrollDetail2  implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer detailId;
    @Expose
    @SerializedName("id_payroll")
    private Integer payrollId;
    @Expose
    @SerializedName("id_payroll_parameter")
    private Integer payrollParameterId;
    @Expose
    @SerializedName("amount")
    private Integer amount;
    @Expose
    @SerializedName("parameter_name")
    private String parameterName;
    /**
     * The operator is kept as the raw string, and nothing here applies it to the amount.
     */
    @Expose
    @SerializedName("operator")
    private String operator;

    public Integer getAmount() {
        return amount;
    }

    public String getOperator() {
        return operator;
    }

    public String getParameterName() {
        return parameterName;
    }
}
