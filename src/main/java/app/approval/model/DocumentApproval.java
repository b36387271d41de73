/*
 * Maps one approval step of a document from JSON through Gson. Callers read the date, the status,
 * the approver and the comment through Lombok getters. The remaining fields are filled during
 * parsing but have no accessor here.
 */
package app.approval.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

public class DocumentApproval implements Serializable {
    @Getter @SerializedName("approve_date")             @Expose private String approveDate;
    /**
     * The status arrives as a nested Parameter object, and its display text comes from getName().
     */
    @Getter @SerializedName("approve_status")           @Expose private Parameter approveStatus;
    @SerializedName("id")                       @Expose private Integer id;
    @Getter @SerializedName("employee")                 @Expose private Employee employee;
    @Getter @SerializedName("comment")                  @Expose private String comment;
    /**
     * Object-typed fields take whatever Gson finds: a JSON object becomes a map, a number becomes
     * a Double, and null stays null.
     */
    @SerializedName("position")                 @Expose private Object position;

    // Hidden field
    @SerializedName("id_transaction")           @Expose private Integer idTransaction;
    @SerializedName("id_employee")              @Expose private Integer idEmployee;
    @SerializedName("id_position")              @Expose private Object idPosition;
    @SerializedName("id_approve_status")        @Expose private Integer idApproveStatus;
    @SerializedName("created_at")               @Expose private String createdAt;
    @SerializedName("updated_at")               @Expose private String updatedAt;
    @SerializedName("id_document_hierarchy_matrix") @Expose private Integer idDocumentHierarchyMatrix;
    @SerializedName("id_module_transaction")    @Expose private Object idModuleTransaction;
    @SerializedName("table_name")               @Expose private Object tableName;
}
