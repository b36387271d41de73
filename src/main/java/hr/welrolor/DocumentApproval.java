/*
 * Models one step in a claim's approval trail, read by Gson from an element of the
 * document_approvals array. The approver is nested as an Employee and the status as a Parameter.
 */
package hr.welrolor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of an instance also writes the nested Employee and Parameter, both of which
 * implement Serializable. No serialVersionUID is declared, so the JVM derives one from the class
 * shape, and any field change makes previously written streams unreadable.
 */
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
