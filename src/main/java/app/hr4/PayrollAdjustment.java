/*
 * Maps one payroll adjustment record parsed by Gson. It carries flat display fields, such as
 * employee, office, parameter and adjustment type names, alongside their ids. Two nested lists
 * hang off it: the approval trail as DocumentApproval items, each carrying an Employee and a
 * PayrollParameter status, and the parameter detail rows as PayrollAdjustment2 items. The getters
 * expose the display fields and both lists, and nothing in this class computes or validates
 * values.
 */
package app.hr4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayrollAdjustment {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("payroll_adjustment_parameter_code")
    @Expose
    private String payrollAdjustmentParameterCode;

    @SerializedName("payroll_period")
    @Expose
    private String payrollPeriod;

    @SerializedName("id_office_location")
    @Expose
    private Integer idOfficeLocation;

    @SerializedName("id_payroll_parameter")
    @Expose
    private Integer idPayrollParameter;

    @SerializedName("id_adjustment_type")
    @Expose
    private Integer idAdjustmentType;

    /**
     * Bound as Integer, so a fractional amount such as 1500.5 makes Gson throw
     * JsonSyntaxException, and a missing key leaves a null that fails on unboxing.
     */
    @SerializedName("amount")
    @Expose
    private Integer amount;

    @SerializedName("payroll_adjustment_description")
    @Expose
    private String payrollAdjustmentDescription;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("id_approve_status")
    @Expose
    private Integer idApproveStatus;

    @SerializedName("id_current_approver")
    @Expose
    private Integer idCurrentApprover;

    @SerializedName("id_employee")
    @Expose
    private Integer idEmployee;

    @SerializedName("id_document_type")
    @Expose
    private Object idDocumentType;

    @SerializedName("effective_date")
    @Expose
    private String effectiveDate;

    @SerializedName("employee_code")
    @Expose
    private String employeeCode;

    @SerializedName("employee_name")
    @Expose
    private String employeeName;

    @SerializedName("office_name")
    @Expose
    private String officeName;

    @SerializedName("parameter_name")
    @Expose
    private String parameterName;

    @SerializedName("adjustment_type_name")
    @Expose
    private String adjustmentTypeName;

    /**
     * Expects a JSON string, so any embedded JSON arrives as unparsed text; a raw object under
     * this key would fail to bind.
     */
    @SerializedName("data_json")
    @Expose
    private String dataJson;

    @SerializedName("data_json_approval")
    @Expose
    private String dataJsonApproval;

    @SerializedName("payroll_adjustment_parameter_download_route")
    @Expose
    private String payrollAdjustmentParameterDownloadRoute;

    /**
     * Both lists stay null when their key is absent, so check for null before looping over
     * approvals or details.
     */
    @SerializedName("document_approvals")
    @Expose
    private List<DocumentApproval> documentApprovals = null;

    @SerializedName("payroll_adjustment_parameter_details")
    @Expose
    private List<PayrollAdjustment2> payrollAdjustmentParameterDetails = null;

    public String getAdjustmentTypeName() {
        return adjustmentTypeName;
    }

    /**
     * Returns the boxed Integer unchanged; callers that format it must handle null themselves.
     */
    public Integer getAmount() {
        return amount;
    }

    public List<DocumentApproval> getDocumentApprovals() {
        return documentApprovals;
    }

    /**
     * Hands back the effective date as the server's raw string.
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

    public Integer getId() {
        return id;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getParameterName() {
        return parameterName;
    }

    public String getPayrollAdjustmentDescription() {
        return payrollAdjustmentDescription;
    }

    public String getPayrollAdjustmentParameterCode() {
        return payrollAdjustmentParameterCode;
    }

    public List<PayrollAdjustment2> getPayrollAdjustmentParameterDetails() {
        return payrollAdjustmentParameterDetails;
    }

    public String getPayrollPeriod() {
        return payrollPeriod;
    }

}
