/*
 * Represents one approval step on a document, decoded by Gson. The approver is embedded as an
 * Employee and the approval state as a PayrollParameter, next to the raw ids for the same things.
 * Callers read the status name, comment, date and approver through the nested objects rather than
 * the ids.
 */
package app.payroll;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DocumentApproval implements Serializable {

    public PayrollParameter getApproveStatus() {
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

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_transaction")
    @Expose
    private Integer idTransaction;
    @SerializedName("id_employee")
    @Expose
    private Integer idEmployee;
    /**
     * Object fields such as id_position and position accept any JSON value and have no getter.
     */
    @SerializedName("id_position")
    @Expose
    private Object idPosition;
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
    private Object idDocumentHierarchyMatrix;
    @SerializedName("id_module_transaction")
    @Expose
    private Integer idModuleTransaction;
    /**
     * approve_date is kept as the server's unparsed string.
     */
    @SerializedName("approve_date")
    @Expose
    private String approveDate;
    @SerializedName("approve_status")
    @Expose
    private PayrollParameter approveStatus;
    @SerializedName("employee")
    @Expose
    private Employee employee;
    @SerializedName("position")
    @Expose
    private Object position;

}
