/*
 * Holds one approval step on a request: the approver as an EmployeeSummary, the resulting status
 * as a SystemParameter, a comment and the approval date. Gson fills the nested objects in the same
 * pass, so getApproveStatus().getName() and getEmployee().getName() read them directly. Either
 * nested object is null when its key is missing, so check before chaining.
 */
package app.weldavio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DocumentApproval implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("id_transaction")
    private Integer transactionId;
    @Expose
    @SerializedName("id_employee")
    private Integer employeeId;
    /**
     * Position data is kept as Object, which accepts null or any JSON shape; a number here becomes
     * a Double.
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
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("id_document_hierarchy_matrix")
    private Object hierarchyMatrixId;
    @Expose
    @SerializedName("id_module_transaction")
    private Integer moduleTransactionId;
    @Expose
    @SerializedName("table_name")
    private Object tableName;
    /**
     * Raw date text, returned unchanged by getApproveDate.
     */
    @Expose
    @SerializedName("approve_date")
    private String approveDate;
    @Expose
    @SerializedName("approve_status")
    private SystemParameter approveStatus;
    @Expose
    @SerializedName("employee")
    private EmployeeSummary employee;
    @Expose
    @SerializedName("position")
    private Object position;

    public String getApproveDate() {
        return approveDate;
    }

    public SystemParameter getApproveStatus() {
        return approveStatus;
    }

    public String getComment() {
        return comment;
    }

    public EmployeeSummary getEmployee() {
        return employee;
    }
}
