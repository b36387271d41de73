/*
 * Holds one claim record as Gson maps it from JSON, each field bound to the snake_case key named
 * in its @SerializedName. Claims sit inside PagedResult's data list and carry their approval trail
 * as DocumentApproval items, which nest Employee and Parameter objects. No setters or constructors
 * are declared, so values arrive only through deserialization. The getters return the stored
 * fields as they are, so anything the JSON omitted or sent as null reads back as null.
 */
package hr.welrolor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Claim {
    @SerializedName("current_approver_name")
    @Expose
    private String currentApproverName;
    @SerializedName("approve_status_name")
    @Expose
    private String approveStatusName;
    @SerializedName("approve_status_code")
    @Expose
    private String approveStatusCode;
    /**
     * Typed as Object, so Gson stores whatever the JSON token is: a String, a Double for any
     * number, a Boolean, a List, a map, or null. Callers must check the runtime type before using
     * it.
     */
    @SerializedName("lat")
    @Expose
    private Object latitude;
    @SerializedName("long")
    @Expose
    private Object longitude;
    @SerializedName("receipt_img")
    @Expose
    private String receiptImg;
    @SerializedName("data_json_approval")
    @Expose
    private String dataJsonApproval;
    @SerializedName("data_json")
    @Expose
    private String dataJson;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("claim_code")
    @Expose
    private String claimCode;
    @SerializedName("claim_name")
    @Expose
    private Object claimName;
    /**
     * The date arrives as unparsed text, so sorting claims by it compares strings unless the
     * caller parses it first.
     */
    @SerializedName("claim_date")
    @Expose
    private String claimDate;
    /**
     * Kept as the raw JSON string, not a number, so totals or comparisons need the caller to parse
     * it.
     */
    @SerializedName("claim_nominal")
    @Expose
    private String claimNominal;
    @SerializedName("claim_description")
    @Expose
    private String claimDescription;
    /**
     * Integer flags like this one are boxed, so a missing key leaves null rather than 0, and
     * unboxing that null into an int throws NullPointerException.
     */
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("id_employee")
    @Expose
    private Integer idEmployee;
    @SerializedName("id_claim_type")
    @Expose
    private Integer idClaimType;
    @SerializedName("geo_location")
    @Expose
    private Object geoLocation;
    @SerializedName("receipt_photo")
    @Expose
    private String receiptPhoto;
    @SerializedName("claim_photo")
    @Expose
    private String claimPhoto;
    @SerializedName("id_current_approver")
    @Expose
    private Integer idCurrentApprover;
    @SerializedName("id_approve_status")
    @Expose
    private Integer idApproveStatus;
    @SerializedName("is_payroll")
    @Expose
    private Integer isPayroll;
    @SerializedName("payment_date")
    @Expose
    private Object paymentDate;
    @SerializedName("is_paid")
    @Expose
    private Integer isPaid;
    @SerializedName("id_document_type")
    @Expose
    private Integer idDocumentType;
    @SerializedName("id_payment_by")
    @Expose
    private Object idPaymentBy;
    @SerializedName("payment_description")
    @Expose
    private Object paymentDescription;
    @SerializedName("payment_code")
    @Expose
    private Object paymentCode;
    @SerializedName("claim_type_name")
    @Expose
    private String claimTypeName;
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
     * The initializer only sets the default. Gson leaves the field null when the key is absent or
     * explicitly null, so loops over getDocumentApprovals need a null check.
     */
    @SerializedName("document_approvals")
    @Expose
    private List<DocumentApproval> documentApprovals = null;

    public String getApproveStatusName() {
        return approveStatusName;
    }

    public String getClaimDate() {
        return claimDate;
    }

    public String getClaimDescription() {
        return claimDescription;
    }

    public String getClaimNominal() {
        return claimNominal;
    }

    public String getClaimPhoto() {
        return claimPhoto;
    }

    public String getClaimTypeName() {
        return claimTypeName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it are seen
     * by every other holder of this Claim.
     */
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

    public String getLevelName() {
        return levelName;
    }

    public String getReceiptPhoto() {
        return receiptPhoto;
    }
}
