/*
 * One approval step of a resignation request: the acting employee as a nested ResignEmployee, the
 * resulting status as a nested ResignParameter, a comment and a date. Gson builds one of these for
 * each entry of "document_approvals" in ResignRequest.
 */
package app.resign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of an approval only succeeds while the nested ResignEmployee stays
 * Serializable too.
 */
public class PelvaTra implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("id_transaction")
    private Integer idTransaction;
    @Expose
    @SerializedName("id_employee")
    private Integer idEmployee;
    /**
     * The Object fields here take their type from the JSON: a number decodes as a Double, an
     * object as a map.
     */
    @Expose
    @SerializedName("id_position")
    private Object idPosition;
    @Expose
    @SerializedName("id_approve_status")
    private Integer idApproveStatus;
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("id_document_hierarchy_matrix")
    private Object idDocumentHierarchyMatrix;
    @Expose
    @SerializedName("id_module_transaction")
    private Integer idModuleTransaction;
    @Expose
    @SerializedName("approve_status")
    private ResignParameter approveStatus;
    @Expose
    @SerializedName("employee")
    private ResignEmployee employee;
    @Expose
    @SerializedName("position")
    private Object position;
    @Expose
    @SerializedName("approve_date")
    private String approveDate;

    public ResignParameter getApproveStatus() {
        return approveStatus;
    }

    /**
     * Raw date string from the JSON, not parsed.
     */
    public String getApproveDate() {
        return approveDate;
    }

    public String getComment() {
        return comment;
    }

    public ResignEmployee getEmployee() {
        return employee;
    }
}
