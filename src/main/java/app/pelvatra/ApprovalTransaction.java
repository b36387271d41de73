/*
 * Gson model of one approval step in a resignation request's document_approvals list. It nests the
 * approver as an EmployeeDetail and the status as a ParameterSetting. It implements Serializable,
 * and both nested types implement it too. Only the approval date, status, comment and employee
 * have getters, while the numeric ids and the position are read in but not exposed.
 */
package app.pelvatra;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Model for a resignation approval transaction record.
 */
public class ApprovalTransaction implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer approvalId;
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
    private Object documentHierarchyMatrixId;
    @SerializedName("id_module_transaction")
    @Expose
    private Integer moduleTransactionId;
    /**
     * A full parameter object rather than a plain id. Its display text comes from
     * ParameterSetting.getParameterName.
     */
    @SerializedName("approve_status")
    @Expose
    private ParameterSetting approveStatus;
    @SerializedName("employee")
    @Expose
    private EmployeeDetail employee;
    /**
     * Typed Object, so Gson keeps whatever JSON shape arrives here, such as a map, a string or
     * null.
     */
    @SerializedName("position")
    @Expose
    private Object position;
    @SerializedName("approve_date")
    @Expose
    private String approveDate;
    /**
     * @return approval date.
     */
    public String getApproveDate() {
        return approveDate;
    }
    /**
     * @return current approval status parameter.
     */
    public ParameterSetting getApproveStatus() {
        return approveStatus;
    }

    /**
     * @return approver comment.
     */
    public String getComment() {
        return comment;
    }
    /**
     * @return employee of this approval record.
     */
    public EmployeeDetail getEmployee() {
        return employee;
    }

}
