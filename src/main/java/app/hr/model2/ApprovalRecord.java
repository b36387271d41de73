/*
 * Gson model of one approval step on a document, read from RecruitmentEvent's document_approvals
 * list. Its getters expose the approval date, the comment, a ParamItem status and the approving
 * Employee.
 */
package app.hr.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ApprovalRecord implements Serializable {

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
     * Declared as Object, so Gson fills it with whatever JSON type arrives, such as null, a
     * String, a Double or a map.
     */
    @SerializedName("id_position")
    @Expose
    private Object positionId;

    @SerializedName("id_approve_status")
    @Expose
    private Integer approveStatusId;

    @SerializedName("comment")
    @Expose
    private String comment;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("id_document_hierarchy_matrix")
    @Expose
    private Object documentMatrixId;

    @SerializedName("id_module_transaction")
    @Expose
    private Integer moduleTransactionId;

    /**
     * Kept as the raw JSON string; no date parsing happens in this class.
     */
    @SerializedName("approve_date")
    @Expose
    private String approveDate;

    @SerializedName("approve_status")
    @Expose
    private ParamItem approveStatus;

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

    /**
     * The status label comes from getApproveStatus().getParamName(); this getter returns null when
     * the approve_status key is missing or null.
     */
    public ParamItem getApproveStatus() {
        return approveStatus;
    }

    public String getComment() {
        return comment;
    }

    public Employee getEmployee() {
        return employee;
    }
}
