/*
 * Represents one overtime entry as Gson reads it from an item of a JSON list, mixing the entry's
 * own columns with display names such as department, level, calculation type and overtime type
 * carried as plain strings. The nested document_approvals array becomes a list of DocumentApproval
 * objects, each with its own Employee and SystemParameter status. Getters hand back stored values
 * unchanged; no field is computed, converted or checked here. Unlike DocumentApproval, this class
 * does not implement Serializable.
 */
package app.hr.model;

import java.util.List;

public class Overtime {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    private Integer id;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("overtime_date")
    private String overtimeDate;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_employee")
    private Integer idEmployee;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("overtime_description")
    private String overtimeDescription;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("is_active")
    private Integer isActive;
    /**
     * Hours arrive as text while overtimeMinute is an Integer; nothing here derives one from the
     * other or keeps them consistent, so both are returned exactly as the JSON held them.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("overtime_hour")
    private String overtimeHour;
    /**
     * Integer flag that is null when the key is missing; code such as getIsExtraMealFee() == 1
     * unboxes it and throws NullPointerException in that case.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("is_extra_meal_fee")
    private Integer isExtraMealFee;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_overtime_calc_type")
    private Integer idOvertimeCalcType;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_approve_status")
    private Integer idApproveStatus;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_current_approver")
    private Integer idCurrentApprover;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_overtime_type")
    private Integer idOvertimeType;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("is_holiday")
    private Integer isHoliday;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_document_type")
    private Integer idDocumentType;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("overtime_letter_code")
    private String overtimeLetterCode;
    /**
     * Object so a JSON null or any other shape reads without error; nothing in this class uses it.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_employee_backup")
    private Object idEmployeeBackup;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("overtime_minute")
    private Integer overtimeMinute;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("employee_code")
    private String employeeCode;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("employee_name")
    private String employeeName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("department_name")
    private String departmentName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("level_name")
    private String levelName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("overtime_calc_type_name")
    private String overtimeCalcTypeName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("overtime_type_name")
    private String overtimeTypeName;
    /**
     * Held as String, so the key must carry JSON text; Gson does not parse its content, and an
     * object or array under this key makes the read fail.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("data_json_approval")
    private String dataJsonApproval;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("data_json")
    private String dataJson;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("employee_backup_name")
    private String employeeBackupName;
    /**
     * Stays null when document_approvals is absent, while an empty JSON array gives an empty list,
     * so callers must check for null before iterating.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("document_approvals")
    private List<DocumentApproval> documentApprovals = null;

    public String getDepartmentName() {
        return departmentName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it also change this
     * object.
     */
    public List<DocumentApproval> getDocumentApprovals() {
        return documentApprovals;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEmployeeBackupName() {
        return employeeBackupName;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsExtraMealFee() {
        return isExtraMealFee;
    }

    /**
     * May return null when is_holiday is missing, so compare with equals or check for null before
     * unboxing.
     */
    public Integer getIsHoliday() {
        return isHoliday;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getOvertimeCalcTypeName() {
        return overtimeCalcTypeName;
    }

    /**
     * Returned as the raw JSON text; any date parsing or formatting is left to the caller.
     */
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
