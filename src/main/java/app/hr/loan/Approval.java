/*
 * Gson model of one approval step on a loan document, read from a Loan's document_approvals array.
 * A caller reads the step's date and comment directly, the status name through the nested
 * Parameter, and the approver's name through the nested Employee. Both nested types implement
 * Serializable, so an Approval can be written by Java serialization together with them.
 */
package app.hr.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Approval implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer approvalId;
    @Expose
    @SerializedName("id_transaction")
    private Integer transactionId;
    @Expose
    @SerializedName("id_employee")
    private Integer approvalEmployeeId;
    /**
     * Typed Object, so Gson accepts any JSON here: null, a String, a Double for any number, or a
     * map or list for nested values.
     */
    @Expose
    @SerializedName("id_position")
    private Object positionId;
    @Expose
    @SerializedName("id_approve_status")
    private Integer approveStatusId;
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("id_document_hierarchy_matrix")
    private Integer documentHierarchyMatrixId;
    @Expose
    @SerializedName("id_module_transaction")
    private Object moduleTransactionId;
    @Expose
    @SerializedName("approve_status")
    private Parameter approveStatus;
    @Expose
    @SerializedName("employee")
    private Employee employee;
    @Expose
    @SerializedName("position")
    private Object position;
    /**
     * Kept as the raw text the server sends; no date parsing happens, so its format is not
     * checked.
     */
    @Expose
    @SerializedName("approve_date")
    private String approveDate;

    public String getApproveDate() {
        return approveDate;
    }

    public Parameter getApproveStatus() {
        return approveStatus;
    }

    public String getComment() {
        return comment;
    }

    public Employee getEmployee() {
        return employee;
    }
}
