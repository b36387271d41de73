/*
 * One approval step on an overtime document: Gson fills the ids, the comment, the approval date
 * and two nested objects, the approver's Employee and a GlobalParam whose name is the status.
 * Callers reach it through Overtime.getDocumentApprovals.
 */
package app.overtime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable requires every field value to be serializable too, so Employee and GlobalParam
 * implement it as well.
 */
public class ApprovalRecord implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_transaction")
    @Expose
    private Integer transactionId;
    @SerializedName("id_employee")
    @Expose
    private Integer employeeId;
    @SerializedName("id_position")
    @Expose
    private Object positionId;
    @SerializedName("id_approve_status")
    @Expose
    private Integer approveStatusId;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("id_document_hierarchy_matrix")
    @Expose
    private Integer documentHierarchyMatrixId;
    @SerializedName("id_module_transaction")
    @Expose
    private Object moduleTransactionId;
    @SerializedName("approve_status")
    @Expose
    private GlobalParam approveStatus;
    @SerializedName("employee")
    @Expose
    private Employee employee;
    @SerializedName("position")
    @Expose
    private Object position;
    /**
     * Kept as the raw date String; no parsing or format check happens here.
     */
    @SerializedName("approve_date")
    @Expose
    private String approveDate;

    public String getApproveDate() {
        return approveDate;
    }

    public GlobalParam getApproveStatus() {
        return approveStatus;
    }

    public String getComment() {
        return comment;
    }

    public Employee getEmployee() {
        return employee;
    }
}
