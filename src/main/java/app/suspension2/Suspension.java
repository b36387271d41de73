/*
 * Holds one suspension request as Gson maps it from an element of PagedResponse's data list. Its
 * getters return display strings the server already resolved (requester, type, approver, statuses)
 * and the raw date strings, while numeric ids such as requestBy stay as fields only.
 * getDocumentApprovals() leads into the per-step DocumentApproval records, each with its Employee
 * and status SystemParameter. Unlike those nested types it does not implement Serializable.
 */
package app.suspension2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Suspension {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("suspension_code")
    @Expose
    private String suspensionCode;
    @SerializedName("suspension_date")
    @Expose
    private String suspensionDate;
    @SerializedName("request_by")
    @Expose
    private Integer requestBy;
    @SerializedName("id_employee")
    @Expose
    private Integer idEmployee;
    @SerializedName("id_suspension_type")
    @Expose
    private Integer idSuspensionType;
    @SerializedName("start_date")
    @Expose
    private String startDate;

    public String getSuspensionTypeName() {
        return suspensionTypeName;
    }

    /**
     * The blank line between the annotations has no effect; both still apply to endDate.
     */
    @SerializedName("end_date")

    @Expose
    private String endDate;

    public String getSuspensionCode() {
        return suspensionCode;
    }
    public String getSuspensionDate() {
        return suspensionDate;
    }


    public String getApproveStatusName() {
        return approveStatusName;
    }

    public String getCurrentApproverName() {
        return currentApproverName;
    }

    /**
     * Returns the document_approvals list itself, not a copy; null when the key is missing.
     */
    public List<DocumentApproval> getDocumentApprovals() {
        return documentApprovals;
    }

    public String getEndDate() {
        return endDate;
    }
    public String getRequestByName() {
        return requestByName;
    }
    public String getStartDate() {
        return startDate;
    }
    public String getSuspensionStatusName() {
        return suspensionStatusName;
    }

    @SerializedName("suspension_description")
    @Expose
    private String suspensionDescription;
    @SerializedName("id_suspension_status")
    @Expose
    private Integer idSuspensionStatus;
    @SerializedName("id_current_approver")
    @Expose
    private Integer idCurrentApprover;
    @SerializedName("id_approve_status")
    @Expose
    private Integer idApproveStatus;
    @SerializedName("id_document_type")
    @Expose
    private Integer idDocumentType;
    /**
     * Names arrive precomputed alongside their ids, so no lookup by id happens here.
     */
    @SerializedName("request_by_name")
    @Expose
    private String requestByName;
    @SerializedName("suspension_type_name")
    @Expose
    private String suspensionTypeName;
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
    @SerializedName("suspension_status_name")
    @Expose
    private String suspensionStatusName;
    /**
     * Boxed Boolean; null if the key is absent, so unboxing it directly could throw.
     */
    @SerializedName("editable")
    @Expose
    private Boolean editable;
    /**
     * JSON text kept as a String: an object or array value under this key would not fit the field
     * on read.
     */
    @SerializedName("data_json")
    @Expose
    private String dataJson;
    @SerializedName("data_json_approval")
    @Expose
    private String dataJsonApproval;
    @SerializedName("document_approvals")
    @Expose
    private List<DocumentApproval> documentApprovals;


}
