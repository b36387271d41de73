/*
 * Holds one approval step of a suspension document, read by Gson from a Suspension's
 * document_approvals array. Callers read the step through four getters: the approval date text, an
 * approve_status SystemParameter, the comment and the approving Employee. The remaining keys are
 * kept only as fields.
 */
package app.suspension2;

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
    /**
     * Object-typed keys accept whatever JSON shape arrives, so no type check happens on read.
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
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    /**
     * Returns the approve_date text unparsed; null when the key is absent or null.
     */
    public String getApproveDate() {
        return approveDate;
    }

    /**
     * Nested status object; its getParamName() gives the readable status label.
     */
    public SystemParameter getApproveStatus() {
        return approveStatus;
    }

    public String getComment() {
        return comment;
    }

    public Employee getEmployee() {
        return employee;
    }

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("id_document_hierarchy_matrix")
    @Expose
    private Integer idDocumentHierarchyMatrix;
    @SerializedName("id_module_transaction")
    @Expose
    private Object idModuleTransaction;
    @SerializedName("approve_date")
    @Expose
    private String approveDate;
    @SerializedName("approve_status")
    @Expose
    private SystemParameter approveStatus;
    @SerializedName("employee")
    @Expose
    private Employee employee;
    @SerializedName("position")
    @Expose
    private Object position;


}
