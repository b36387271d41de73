/*
 * Gson model of one approval step, held in ShiftChangeRequest's document_approvals array, with the
 * approver as a nested Employee and the status as a nested Parameter. Dates such as approve_date
 * stay as the raw strings the JSON holds and are not parsed. The class is Serializable, and its
 * typed nested fields are Serializable classes too.
 */
package app.v2;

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
    @SerializedName("table_name")
    @Expose
    private Object tableName;
    @SerializedName("approve_date")
    @Expose
    private String approveDate;
    /**
     * A nested object rather than a bare id, so getApproveStatus().getParamName() gives the
     * readable status next to the numeric id_approve_status.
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
