/*
 * One approval step from a leave request's document_approvals list. The approve status is nested
 * as a Parameter and the approver as an Employee, and Gson decodes both from nested JSON objects.
 */
package app.leave;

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
     * Object-typed fields keep whatever JSON value arrives, so a numeric id comes back as a
     * Double, not an Integer.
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
    @SerializedName("id_document_hierarchy_matrix")
    @Expose
    private Integer idDocumentHierarchyMatrix;
    @SerializedName("id_module_transaction")
    @Expose
    private Object idModuleTransaction;
    /**
     * This is null when the nested object is missing, so getApproveStatus().getParamName() needs a
     * null check first. The same holds for employee.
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
