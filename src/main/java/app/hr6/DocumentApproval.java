/*
 * Holds one approval step of a training record, filled by Gson from a JSON object whose snake_case
 * keys map to the fields through @SerializedName. The nested approve_status and employee objects
 * are parsed into TrainingParameter and Employee, and both of those also implement Serializable.
 * Only the approve date, status, comment and employee can be read through getters.
 */
package app.hr6;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public  class DocumentApproval implements Serializable{
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("id_transaction")
    private Integer idTransaction;
    @Expose
    @SerializedName("id_employee")
    private Integer idEmployee;
    /**
     * Declared as Object, so Gson builds whatever JSON value arrives here: a number becomes a
     * Double, an object becomes a map, and null stays null.
     */
    @Expose
    @SerializedName("id_position")
    private Object idPosition;
    @Expose
    @SerializedName("id_approve_status")
    private Integer idApproveStatus;
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    @Expose
    @SerializedName("id_document_hierarchy_matrix")
    private Object idDocumentHierarchyMatrix;
    @Expose
    @SerializedName("id_module_transaction")
    private Integer idModuleTransaction;
    @Expose
    @SerializedName("approve_date")
    private String approveDate;
    @Expose
    @SerializedName("approve_status")
    private TrainingParameter approveStatus;
    @Expose
    @SerializedName("employee")
    private Employee employee;
    @Expose
    @SerializedName("position")
    private Object position;

    public String getApproveDate() {
        return approveDate;
    }

    public TrainingParameter getApproveStatus() {
        return approveStatus;
    }

    public String getComment() {
        return comment;
    }

    public Employee getEmployee() {
        return employee;
    }
}
