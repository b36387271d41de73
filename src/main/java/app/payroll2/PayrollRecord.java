/*
 * One payroll entry for an employee within the paged payroll listing. It holds the total amount,
 * the period, the transfer date, the cutoff and allowance date ranges, and a nested list of
 * PayrollDetail2 lines. Gson fills it from one element of the data array in PayrollPage. Every
 * date stays an unparsed string, exactly as sent.
 */
package app.payroll2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PayrollRecord {

    @Expose
    @SerializedName("id")
    private Integer recordId;
    @Expose
    @SerializedName("id_employee")
    private Integer employeeId;
    /**
     * Gson reads an Integer with JsonReader.nextInt, so a fractional JSON number such as 1.5 makes
     * decoding fail instead of being rounded.
     */
    @Expose
    @SerializedName("amount")
    private Integer amount;
    @Expose
    @SerializedName("payroll_description")
    private String payrollDescription;
    @Expose
    @SerializedName("id_payroll_header")
    private Integer payrollHeaderId;
    @Expose
    @SerializedName("id_position")
    private Integer positionId;
    @Expose
    @SerializedName("id_office_location")
    private Integer officeLocationId;
    @Expose
    @SerializedName("payroll_period")
    private String payrollPeriod;
    @Expose
    @SerializedName("transfer_date")
    private String transferDate;
    @Expose
    @SerializedName("cutoff_start_date")
    private String cutoffStartDate;
    @Expose
    @SerializedName("cutoff_end_date")
    private String cutoffEndDate;
    @Expose
    @SerializedName("allowance_start_date")
    private String allowanceStartDate;
    @Expose
    @SerializedName("allowance_end_date")
    private String allowanceEndDate;
    /**
     * data_json is kept as one string and is not decoded further here; it has no getter.
     */
    @Expose
    @SerializedName("data_json")
    private String dataJson;
    /**
     * Null when payroll_details is missing from the JSON, so callers of getDetails must handle
     * null as well as an empty list.
     */
    @Expose
    @SerializedName("payroll_details")
    private List<PayrollDetail2> details = null;

    public String getAllowanceEndDate() {
        return allowanceEndDate;
    }

    public String getAllowanceStartDate() {
        return allowanceStartDate;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getCutoffEndDate() {
        return cutoffEndDate;
    }

    public String getCutoffStartDate() {
        return cutoffStartDate;
    }

    public Integer getRecordId() {
        return recordId;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public String getPayrollDescription() {
        return payrollDescription;
    }

    public List<PayrollDetail2> getDetails() {
        return details;
    }

    public String getPayrollPeriod() {
        return payrollPeriod;
    }

    public String getTransferDate() {
        return transferDate;
    }
}
