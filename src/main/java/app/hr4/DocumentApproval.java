/*
 * Represents one approval step on a payroll adjustment, parsed by Gson from the document_approvals
 * list of PayrollAdjustment. It nests a PayrollParameter whose name labels the approval status and
 * an Employee tied to the step. Callers read the comment, date, status object and employee through
 * the getters.
 */
package app.hr4;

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

    @SerializedName("id_position")
    @Expose
    private Object idPosition;

    @SerializedName("id_approve_status")
    @Expose
    private Integer idApproveStatus;

    @SerializedName("comment")
    @Expose
    private String comment;

    /**
     * Update and approve dates stay as the raw JSON strings; no date parsing or time zone handling
     * happens here.
     */
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("id_document_hierarchy_matrix")
    @Expose
    private Object idDocumentHierarchyMatrix;

    @SerializedName("id_module_transaction")
    @Expose
    private Integer idModuleTransaction;

    @SerializedName("table_name")
    @Expose
    private Object tableName;

    @SerializedName("approve_date")
    @Expose
    private String approveDate;

    /**
     * Bound as a full PayrollParameter, so approve_status must hold a JSON object or null; a bare
     * number under this key makes Gson fail with JsonSyntaxException.
     */
    @SerializedName("approve_status")
    @Expose
    private PayrollParameter approveStatus;

    @SerializedName("employee")
    @Expose
    private Employee employee;

    @SerializedName("position")
    @Expose
    private Object position;

    public PayrollParameter getApproveStatus() {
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
