/*
 * Models one approval entry that Gson fills from JSON keys, with nested objects for the approval
 * status and the approving employee. Only the status, date, comment and employee have getters, so
 * the ids are parsed but not read here. A LoanRequest carries a list of these entries.
 */
package app.hr3;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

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
    /**
     * Because the type is Object, Gson fills this with whatever JSON type arrives: a number
     * becomes Double, an object becomes a map, and JSON null stays null.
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
    @SerializedName("approve_status")
    @Expose
    private SystemParameter approveStatus;
    @SerializedName("employee")
    @Expose
    private EmployeeData employee;
    @SerializedName("position")
    @Expose
    private Object position;
    @SerializedName("approve_date")
    @Expose
    private String approveDate;

    public SystemParameter getApproveStatus() {
        return approveStatus;
    }

    public String getApproveDate() {
        return approveDate;
    }

    public String getComment() {
        return comment;
    }

    public EmployeeData getEmployee() {
        return employee;
    }
}
