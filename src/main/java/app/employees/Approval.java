/*
 * Maps one approval record of a JSON document, by Gson, onto fields named with SerializedName,
 * including a nested status parameter and the employee it refers to. Only four getters exist, so
 * the other fields are filled on parsing and carried along but not read through this class. It is
 * Serializable, and so are its nested SystemParameter and Employee, so a parsed instance can pass
 * through Java serialization whole.
 */
package app.employees;

import java.io.Serializable;

public class Approval implements Serializable {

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
     * Typed Object because the JSON value may be null or of varying shape; Gson then stores a
     * String, Double, map, list or null here.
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
    @com.google.gson.annotations.SerializedName("updated_at")
    private String updatedAt;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_document_hierarchy_matrix")
    private Integer idDocumentHierarchyMatrix;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_module_transaction")
    private Object idModuleTransaction;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("approve_date")
    private String approveDate;
    /**
     * Nested object decoded alongside the raw idApproveStatus; when the key is absent or null this
     * stays null, so getApproveStatus().getParamName() needs a null check first.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("approve_status")
    private SystemParameter approveStatus;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("employee")
    private Employee employee;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("position")
    private Object position;

    public SystemParameter getApproveStatus() {
        return approveStatus;
    }

    public String getComment() {
        return comment;
    }

    public String getApproveDate() {
        return approveDate;
    }

    public Employee getEmployee() {
        return employee;
    }
}
