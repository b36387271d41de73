/*
 * Gson model for one approval step attached to a training, linking the approving employee, the
 * status parameter, a comment and the approval date. Callers reach the status label through
 * getApproveStatus().getParamName() and the approver through getEmployee().getEmployeeName(); both
 * chains throw NullPointerException if the nested object was absent in the JSON.
 */
package app.training.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DocumentApproval implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("id_transaction")
    @Expose
    private Integer idTransaction;

    @SerializedName("id_employee")
    @Expose
    private Integer idEmployee;

    @SerializedName("id_position")
    @Expose
    private Object idPosition;

    /**
     * The nested approve_status object carries the matching label; nothing here checks that the
     * two agree.
     */
    @SerializedName("id_approve_status")
    @Expose
    private Integer idApproveStatus;

    @SerializedName("comment")
    @Expose
    private String comment;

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

    /**
     * Kept as the raw server string; no date parsing happens in this class.
     */
    @SerializedName("approve_date")
    @Expose
    private String approveDate;

    @SerializedName("approve_status")
    @Expose
    private SystemParameter approveStatus;

    @SerializedName("employee")
    @Expose
    private Employee employee;

    @SerializedName("position")
    @Expose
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

    public Employee getEmployee() {
        return employee;
    }
}
