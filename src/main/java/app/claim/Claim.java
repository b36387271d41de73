/*
 * Gson model for one claim record, decoded field by field through each @SerializedName key.
 * ClaimPage holds a list of these, and each claim can in turn hold a list of ClaimApproval entries
 * describing its approval steps. Only a few fields have getters, and the remaining values are
 * filled during decoding but stay private.
 */
package app.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Claim {

    @SerializedName("approve_status_name")
    @Expose
    private String approveStatusName;
    @SerializedName("approve_status_code")
    @Expose
    private String approveStatusCode;
    @SerializedName("current_approver_name")
    @Expose
    private String currentApproverName;
    /**
     * Typed Object, so Gson fills it with whatever JSON shape arrives: a String, a Double for any
     * number, a Boolean, a List, a Map, or null.
     */
    @SerializedName("lat")
    @Expose
    private Object lat;
    /**
     * A Java field cannot be named long because that is a reserved word, so the annotation maps
     * the JSON key "long" onto _long.
     */
    @SerializedName("long")
    @Expose
    private Object _long;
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
    @SerializedName("claim_date")
    @Expose
    private String claimDate;
    /**
     * Held as text, not as a number, so any sum or comparison needs parsing first.
     */
    @SerializedName("claim_nominal")
    @Expose
    private String claimNominal;
    @SerializedName("claim_description")
    @Expose
    private String claimDescription;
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
     * Claim has an implicit no-arg constructor, so Gson runs this initializer. When the key is
     * missing or null, the list stays null rather than empty.
     */
    @SerializedName("document_approvals")
    @Expose
    private List<ClaimApproval> documentApprovals = null;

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

    public String getCurrentApproverName() {
        return currentApproverName;
    }

    /**
     * Returns the decoded list itself, so callers get null when the JSON had no approvals.
     */
    public List<ClaimApproval> getDocumentApprovals() {
        return documentApprovals;
    }

    /**
     * Boxed Integer: it is null when the key is absent, and unboxing that to int throws
     * NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public String getReceiptPhoto() {
        return receiptPhoto;
    }


}
