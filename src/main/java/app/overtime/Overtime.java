/*
 * One overtime request as decoded by Gson: the employee and backup employee, the date, the
 * duration split into an hour String and a minute Integer, calculation and type names, the
 * approval status code and name, the current approver, and a list of ApprovalRecord steps. Callers
 * read it through getters only; nothing here changes or validates the data.
 */
package app.overtime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Overtime {

    @SerializedName("employee_backup_name")
    @Expose
    private String employeeBackupName;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("overtime_date")
    @Expose
    private String overtimeDate;
    @SerializedName("id_employee")
    @Expose
    private Integer employeeId;
    @SerializedName("overtime_description")
    @Expose
    private String overtimeDescription;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    /**
     * Hour is kept as a String while the minute count at overtime_minute is an Integer, so a
     * caller combining them must parse this one first.
     */
    @SerializedName("overtime_hour")
    @Expose
    private String overtimeHour;
    /**
     * Integer flag, like isHoliday, returned as received; nothing here turns it into a boolean.
     */
    @SerializedName("is_extra_meal_fee")
    @Expose
    private Integer isExtraMealFee;
    @SerializedName("id_overtime_calc_type")
    @Expose
    private Integer overtimeCalcTypeId;
    @SerializedName("id_approve_status")
    @Expose
    private Integer approveStatusId;
    @SerializedName("id_current_approver")
    @Expose
    private Integer currentApproverId;
    @SerializedName("id_overtime_type")
    @Expose
    private Integer overtimeTypeId;
    @SerializedName("is_holiday")
    @Expose
    private Integer isHoliday;
    @SerializedName("id_document_type")
    @Expose
    private Integer documentTypeId;
    @SerializedName("overtime_letter_code")
    @Expose
    private String overtimeLetterCode;
    @SerializedName("id_employee_backup")
    @Expose
    private Integer employeeBackupId;
    @SerializedName("overtime_minute")
    @Expose
    private Integer overtimeMinute;
    @SerializedName("overtime_calc_type_name")
    @Expose
    private String overtimeCalcTypeName;
    @SerializedName("overtime_type_name")
    @Expose
    private String overtimeTypeName;
    @SerializedName("current_approver_name")
    @Expose
    private String currentApproverName;
    @SerializedName("approve_status_code")
    @Expose
    private String approveStatusCode;
    @SerializedName("approve_status_name")
    @Expose
    private String approveStatusName;
    /**
     * Both data_json fields are plain Strings; Gson does not parse any JSON they may carry.
     */
    @SerializedName("data_json_approval")
    @Expose
    private String dataJsonApproval;
    @SerializedName("data_json")
    @Expose
    private String dataJson;
    @SerializedName("employee_code")
    @Expose
    private String employeeCode;
    @SerializedName("employee_name")
    @Expose
    private String employeeName;
    /**
     * Null when document_approvals is absent, so getDocumentApprovals can return null as well as
     * an empty list.
     */
    @SerializedName("document_approvals")
    @Expose
    private List<ApprovalRecord> documentApprovals = null;

    /**
     * Code and name come from separate JSON keys, approve_status_code and approve_status_name, and
     * are not checked against each other.
     */
    public String getApproveStatusCode() {
        return approveStatusCode;
    }

    public String getApproveStatusName() {
        return approveStatusName;
    }

    public String getCurrentApproverName() {
        return currentApproverName;
    }

    public List<ApprovalRecord> getDocumentApprovals() {
        return documentApprovals;
    }

    public String getEmployeeBackupName() {
        return employeeBackupName;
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

    /**
     * Backup id and backup name also come from separate keys, so either can be null while the
     * other is set.
     */
    public Integer getEmployeeBackupId() {
        return employeeBackupId;
    }

    /**
     * Returns the boxed Integer; unboxing it to int throws NullPointerException when the key was
     * missing.
     */
    public Integer getIsExtraMealFee() {
        return isExtraMealFee;
    }

    public Integer getIsHoliday() {
        return isHoliday;
    }

    public String getOvertimeCalcTypeName() {
        return overtimeCalcTypeName;
    }

    public String getOvertimeDate() {
        return overtimeDate;
    }

    public String getOvertimeDescription() {
        return overtimeDescription;
    }

    public String getOvertimeHour() {
        return overtimeHour;
    }

    public Integer getOvertimeMinute() {
        return overtimeMinute;
    }

    public String getOvertimeTypeName() {
        return overtimeTypeName;
    }
}
