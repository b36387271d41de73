/*
 * Holds one training request row from the paged list: training and employee identifiers, display
 * names, the start period, two embedded JSON strings and the list of approval steps. Gson fills it
 * through the @SerializedName keys. Getters expose the names, codes, ids and approvals. Unlike
 * DocumentApproval, it does not implement Serializable.
 */
package app.hr6;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public  class TrainingRecord{
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("id_training")
    private Integer idTraining;
    @Expose
    @SerializedName("id_employee")
    private Integer idEmployee;
    @Expose
    @SerializedName("id_approve_status")
    private Integer idApproveStatus;
    @Expose
    @SerializedName("id_document_type")
    private Object idDocumentType;
    @Expose
    @SerializedName("id_current_approver")
    private Integer idCurrentApprover;
    @Expose
    @SerializedName("description")
    private Object description;
    @Expose
    @SerializedName("review_description")
    private Object reviewDescription;
    @Expose
    @SerializedName("training_code")
    private String trainingCode;
    @Expose
    @SerializedName("training_name")
    private String trainingName;
    @Expose
    @SerializedName("employee_code")
    private String employeeCode;
    @Expose
    @SerializedName("employee_name")
    private String employeeName;
    @Expose
    @SerializedName("department_name")
    private String departmentName;
    @Expose
    @SerializedName("level_name")
    private String levelName;
    @Expose
    @SerializedName("start_period")
    private String startPeriod;
    /**
     * This field and data_json_approval are declared String, so they hold JSON text that Gson does
     * not parse further; if the server sends a JSON object here instead of a string, the parse
     * fails.
     */
    @Expose
    @SerializedName("data_json")
    private String dataJson;
    @Expose
    @SerializedName("data_json_approval")
    private String dataJsonApproval;
    /**
     * Stays null when document_approvals is missing; when the key is present, each element becomes
     * a DocumentApproval, kept in JSON order.
     */
    @Expose
    @SerializedName("document_approvals")
    private List<DocumentApproval> documentApprovals = null;

    public String getDepartmentName() {
        return departmentName;
    }

    public List<DocumentApproval> getDocumentApprovals() {
        return documentApprovals;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIdTraining() {
        return idTraining;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getTrainingCode() {
        return trainingCode;
    }

    public String getTrainingName() {
        return trainingName;
    }
}
