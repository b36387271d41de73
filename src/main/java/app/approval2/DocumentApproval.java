/*
 * Represents one step in a document's approval chain as decoded by Gson, nesting the approver as
 * an Employee and the step's status as a ParamDetail. Because it is Serializable, Java
 * serialization of an instance also writes the nested Employee and ParamDetail objects, which is
 * why both of those classes must be Serializable as well.
 */
package app.approval2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentApproval implements java.io.Serializable{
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
    private Object idDocumentHierarchyMatrix;
    @SerializedName("id_module_transaction")
    @Expose
    private Integer idModuleTransaction;
    @SerializedName("approve_status")
    @Expose
    private ParamDetail approveStatus;
    @SerializedName("employee")
    @Expose
    private Employee employee;
    @SerializedName("position")
    @Expose
    private Object position;
    /**
     * Kept as the raw JSON string; an absent or null key leaves it null, as with comment.
     */
    @SerializedName("approve_date")
    @Expose
    private String approveDate;

    public String getApproveDate(){
        return approveDate;
    }

    public ParamDetail getApproveStatus(){
        return approveStatus;
    }

    public String getComment(){
        return comment;
    }

    public Employee getEmployee(){
        return employee;
    }
}
