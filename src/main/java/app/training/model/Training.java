/*
 * Gson model for one training offering in a paged list, holding its code, name, schedule, quota
 * and approval state along with three nested lists. Approvals lead to DocumentApproval and
 * Employee, while training_modules lead through TrainingEvaluation and CoursePath down to each
 * CourseSession. Every list stays null when its key is absent, so callers check before iterating.
 */
package app.training.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Training implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("training_code")
    @Expose
    private String trainingCode;

    @SerializedName("training_name")
    @Expose
    private String trainingName;

    @SerializedName("id_training_method")
    @Expose
    private Integer idTrainingMethod;

    @SerializedName("quota")
    @Expose
    private Integer quota;

    @SerializedName("id_employee_type")
    @Expose
    private Integer idEmployeeType;

    @SerializedName("start_date")
    @Expose
    private String startDate;

    @SerializedName("end_date")
    @Expose
    private String endDate;

    @SerializedName("is_duration")
    @Expose
    private Integer isDuration;

    @SerializedName("training_method_name")
    @Expose
    private String trainingMethodName;

    @SerializedName("employee_type_name")
    @Expose
    private String employeeTypeName;

    /**
     * approve_status_name and id_approve_status arrive as separate flat fields; the per-step
     * detail lives in document_approvals.
     */
    @SerializedName("approve_status_name")
    @Expose
    private String approveStatusName;

    @SerializedName("id_approve_status")
    @Expose
    private Integer idApproveStatus;

    @SerializedName("remaining_quota")
    @Expose
    private Integer remainingQuota;

    /**
     * Boxed Boolean: JSON null or a missing key leaves it null, and unboxing it in a condition
     * throws NullPointerException.
     */
    @SerializedName("is_open")
    @Expose
    private Boolean isOpen;

    @SerializedName("is_register")
    @Expose
    private Boolean isRegister;

    /**
     * These strings are kept as received; this class does not parse their contents.
     */
    @SerializedName("data_json_approval")
    @Expose
    private String dataJsonApproval;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("data_json")
    @Expose
    private String dataJson;

    @SerializedName("training_route")
    @Expose
    private String trainingRoute;

    @SerializedName("document_approvals")
    @Expose
    private List<DocumentApproval> documentApprovals = null;

    /**
     * The key training_modules is deserialized into TrainingEvaluation objects, so each element
     * also carries evaluation dates and a course path.
     */
    @SerializedName("training_modules")
    @Expose
    private List<TrainingEvaluation> trainingModules = null;

    /**
     * Declared as List<Object>, so Gson turns each participant into a generic map rather than a
     * typed model.
     */
    @SerializedName("training_participants")
    @Expose
    private List<Object> trainingParticipants = null;

    public List<DocumentApproval> getDocumentApprovals() {
        return documentApprovals;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsOpen() {
        return isOpen;
    }

    public Boolean getIsRegister() {
        return isRegister;
    }

    public Integer getQuota() {
        return quota;
    }

    public Integer getRemainingQuota() {
        return remainingQuota;
    }

    /**
     * Dates come back as the raw server strings, unparsed.
     */
    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getTrainingCode() {
        return trainingCode;
    }

    public List<TrainingEvaluation> getTrainingModules() {
        return trainingModules;
    }

    public String getTrainingName() {
        return trainingName;
    }

    public List<Object> getTrainingParticipants() {
        return trainingParticipants;
    }
}
