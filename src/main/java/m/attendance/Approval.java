/*
 * Gson model for one step of a document approval: JSON keys map to private fields through
 * SerializedName, and callers read the status, approver, comment and date through getters.
 * Employee and Parameter are Serializable too, so an Approval can go through Java serialization
 * together with its nested objects.
 */
package m.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Approval implements Serializable {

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
     * Typed as Object, so Gson stores whatever JSON value arrives here, such as a string, a
     * Double, a map or a list, or null.
     */
    @SerializedName("id_position")
    @Expose
    private Object idPosition;
    @SerializedName("id_approve_status")
    @Expose
    private Integer idApproveStatus;
    @SerializedName("id_document_hierarchy_matrix")
    @Expose
    private Integer idDocumentHierarchyMatrix;
    @SerializedName("id_module_transaction")
    @Expose
    private Object idModuleTransaction;
    /**
     * Nested object rather than a bare code; getApproveStatus().getParamName() yields the display
     * text, and it is null when the key is absent.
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
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * Kept as the raw JSON string; nothing here parses or checks its date format.
     */
    @SerializedName("approve_date")
    @Expose
    private String approveDate;

    public Parameter getApproveStatus() {
        return approveStatus;
    }

    public String getApproveDate() {
        return approveDate;
    }

    public String getComment() {
        return comment;
    }

    public Employee getEmployee() {
        return employee;
    }
}
