/*
 * One approval step recorded against a transaction, mapped field by field from JSON by Gson
 * through the @SerializedName keys. Besides raw ids it carries two nested objects: the approver as
 * an Employee and the approval state as a Parameter. Callers read the state's label through
 * getApproveStatus().getParamName(). The approval date and comment are read directly as plain
 * strings.
 */
package app.hr.approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentApproval implements java.io.Serializable {

    @SerializedName("id")
    @Expose
    private Integer approvalId;

    @SerializedName("id_transaction")
    @Expose
    private Integer transactionId;

    @SerializedName("id_employee")
    @Expose
    private Integer employeeId;

    /**
     * Declared as Object, so Gson keeps whatever JSON shape arrives: null, a string, a map, or a
     * number read as Double.
     */
    @SerializedName("id_position")
    @Expose
    private Object positionId;

    @SerializedName("id_approve_status")
    @Expose
    private Integer idApproveStatus;

    @SerializedName("comment")
    @Expose
    private String comment;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("id_document_hierarchy_matrix")
    @Expose
    private Integer idDocumentHierarchyMatrix;

    @SerializedName("id_module_transaction")
    @Expose
    private Object idModuleTransaction;

    @SerializedName("table_name")
    @Expose
    private Object tableName;

    @SerializedName("approve_date")
    @Expose
    private String approveDate;

    /**
     * Nested parameter record; its paramName is the readable status, while idApproveStatus holds
     * only the numeric id.
     */
    @SerializedName("approve_status")
    @Expose
    private Parameter approveStatus;

    @SerializedName("employee")
    @Expose
    private Employee employee;

    @SerializedName("position")
    @Expose
    private Object position;

    // Getters
    public String getApproveDate() {
        return approveDate;
    }

    public Parameter getApproveStatus() {
        return approveStatus;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Either nested object may be null when its key is missing or null in the JSON, so check
     * before chaining getters.
     */
    public Employee getEmployee() {
        return employee;
    }
}
