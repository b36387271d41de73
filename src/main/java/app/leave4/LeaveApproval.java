/*
 * Holds one approval step of a leave request, as listed in LeaveRequest's document_approvals.
 * Besides raw ids, Gson fills two nested objects, the status as a ParamRecord and the approving
 * Employee, which callers reach through getters along with the comment and approve date. It is
 * Serializable, so its nested types must stay Serializable too.
 */
package app.leave4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LeaveApproval implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_document_hierarchy_matrix")
    @Expose
    private Integer idDocumentHierarchyMatrix;
    @SerializedName("id_module_transaction")
    @Expose
    private Object idModuleTransaction;
    @SerializedName("id_transaction")
    @Expose
    private Integer idTransaction;
    @SerializedName("id_employee")
    @Expose
    private Integer idEmployee;
    @SerializedName("id_position")
    @Expose
    private Object idPosition;
    /**
     * The raw status id and the nested approveStatus record come from the same JSON object, and
     * nothing here checks that they agree.
     */
    @SerializedName("id_approve_status")
    @Expose
    private Integer idApproveStatus;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("approve_date")
    @Expose
    private String approveDate;

    @SerializedName("approve_status")
    @Expose
    private ParamRecord approveStatus;
    @SerializedName("employee")
    @Expose
    private Employee employee;
    @SerializedName("position")
    @Expose
    private Object position;

    public String getApproveDate() {
        return approveDate;
    }

    public ParamRecord getApproveStatus() {
        return approveStatus;
    }

    public String getComment() {
        return comment;
    }

    public Employee getEmployee() {
        return employee;
    }
}
