/*
 * Binds one adjustment row by its JSON keys and parses the linked employee into a nested
 * Employee2; only that employee is exposed, while the ids and the prior amount stay internal.
 */
package app.hr4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayrollAdjustment2 implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("id_payroll_adjustment_parameter")
    private Integer parameterId;
    @Expose
    @SerializedName("id_employee")
    private Integer employeeId;
    /**
     * The amount is integral, so a fractional "amount_before" such as 1.5 makes parsing fail.
     */
    @Expose
    @SerializedName("amount_before")
    private Integer amountBefore;
    @Expose
    @SerializedName("employee")
    private Employee2 employee;

    public Employee2 getEmployee() {
        return employee;
    }
}
