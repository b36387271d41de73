/*
 * Holds one approval step of a document, decoded by Gson from a JSON object. Each field is filled
 * from the key named in its @SerializedName, and @Expose keeps it included even when Gson skips
 * unannotated fields. The four getters expose the status, comment, date and approving employee.
 * The nested ParameterSetting and Employee are also Serializable, so the whole object can go
 * through Java serialization.
 */
package app.approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApprovalDocument implements Serializable{

@SerializedName("id")
@Expose
private Integer id;
@SerializedName("id_transaction")
@Expose
private Integer transactionId;
@SerializedName("id_employee")
@Expose
private Integer employeeId;
/**
 * Typed as Object, so Gson keeps whatever JSON value arrives here (null, string, number or nested
 * object) without failing on a type mismatch.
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
@SerializedName("id_document_hierarchy_matrix")
@Expose
private Integer documentHierarchyMatrixId;
@SerializedName("id_module_transaction")
@Expose
private Object moduleTransactionId;
@SerializedName("approve_status")
@Expose
private ParameterSetting approveStatus;
@SerializedName("employee")
@Expose
private Employee employee;
@SerializedName("position")
@Expose
private Object position;
@SerializedName("approve_date")
@Expose
private String approveDate;

    public ParameterSetting getApproveStatus() {
        return approveStatus;
    }

    public String getComment() {
        return comment;
    }

    public String getApproveDate() {
        return approveDate;
    }

    public Employee getEmployee() {
        return employee;
    }
}
