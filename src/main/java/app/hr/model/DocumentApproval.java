/*
 * Holds one approval step read from JSON by Gson, each field filled from the exact, case-sensitive
 * key in its SerializedName annotation. The nested approve_status and employee objects are read
 * into SystemParameter and Employee, so a caller reaches a status label through
 * getApproveStatus().getParamName() and a name through getEmployee().getEmployeeName(). Keys
 * absent from the JSON leave fields null, so each step of those chains needs a null check.
 */
package app.hr.model;

import java.io.Serializable;

public class DocumentApproval implements Serializable {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    private Integer id;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_transaction")
    private Integer idTransaction;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_employee")
    private Integer idEmployee;
    /**
     * Typed Object, so Gson stores whatever JSON arrives here: null, a String, a Double for any
     * number, a map or a list; check with instanceof before casting.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_position")
    private Object idPosition;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_approve_status")
    private Integer idApproveStatus;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("comment")
    private String comment;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_document_hierarchy_matrix")
    private Integer idDocumentHierarchyMatrix;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_module_transaction")
    private Object idModuleTransaction;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("approve_status")
    private SystemParameter approveStatus;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("employee")
    private Employee employee;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("position")
    private Object position;
    /**
     * Kept as raw text; nothing here parses or checks the date format.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("approve_date")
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

    public Employee getEmployee() {
        return employee;
    }
}
