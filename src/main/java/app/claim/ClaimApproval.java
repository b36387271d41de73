/*
 * Gson model for one approval step attached to a Claim, pairing the step's status, comment and
 * date with nested ParamValue and Employee objects. It implements Serializable, as do ParamValue
 * and Employee, so an instance can go through Java serialization when its Object-typed fields also
 * hold serializable values.
 */
package app.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClaimApproval implements Serializable {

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
    /**
     * Nested object whose readable label comes from ParamValue.getParamName.
     */
    @SerializedName("approve_status")
    @Expose
    private ParamValue approveStatus;
    /**
     * Nested Employee, whose display name is read through getEmployeeName.
     */
    @SerializedName("employee")
    @Expose
    private Employee employee;
    @SerializedName("position")
    @Expose
    private Object position;
    @SerializedName("approve_date")
    @Expose
    private String approveDate;

    public String getApproveDate() {
        return approveDate;
    }

    public ParamValue getApproveStatus() {
        return approveStatus;
    }

    public String getComment() {
        return comment;
    }

    public Employee getEmployee() {
        return employee;
    }
}
