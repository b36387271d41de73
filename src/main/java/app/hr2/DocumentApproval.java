/*
 * One approval entry from a trip's "document_approvals" array, holding the approval status as a
 * Parameter and the approving person as an Employee. Callers read only the approve date, status,
 * comment and employee. Gson sets the id fields, and nothing here reads them.
 */
package app.hr2;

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

    @SerializedName("id_approve_status")
    @Expose
    private Integer idApproveStatus;

    @SerializedName("comment")
    @Expose
    private String comment;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Object-typed, so Gson yields null, a String, a Double for numbers, or a map, and a caller
     * that needs an int id has to convert it.
     */
    @SerializedName("id_document_hierarchy_matrix")
    @Expose
    private Object idDocumentHierarchyMatrix;

    @SerializedName("id_module_transaction")
    @Expose
    private Integer idModuleTransaction;

    @SerializedName("approve_date")
    @Expose
    private String approveDate;

    /**
     * Null when the key is missing or JSON null, so getApproveStatus().getParamName() needs a null
     * check first.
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
