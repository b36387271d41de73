/*
 * Holds one step of an approval trail attached to an Attendance record: who acted (a nested
 * Employee), the resulting status (a nested Parameter whose param name is the readable label), the
 * comment and the approval date. Gson builds the nested objects from the JSON sub-objects under
 * approve_status and employee. Because Employee and Parameter are Serializable too, the typed
 * nested fields do not block java.io serialization of this class.
 */
package app.model;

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

    @SerializedName("id_document_hierarchy_matrix")
    @Expose
    private Integer idDocumentHierarchyMatrix;

    @SerializedName("id_module_transaction")
    @Expose
    private Object idModuleTransaction;

    @SerializedName("approve_status")
    @Expose
    private Parameter approveStatus;

    @SerializedName("employee")
    @Expose
    private Employee employee;

    @SerializedName("position")
    @Expose
    private Object position;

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
