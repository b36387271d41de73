/*
 * Holds one overtime letter decoded by Gson, as an element of OvertimeLetterTeam's
 * overtime_letters list. The getters expose ids, flags, date, description and duration as they
 * arrive. The approval status appears twice: as a numeric id, a plain name string and a nested
 * ParameterValue. Flags such as is_holiday and is_extra_meal_fee are Integers rather than
 * Booleans, so callers compare them to numbers.
 */
package app.overtime2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OvertimeLetter {

    @SerializedName("id")
    @Expose
    private Integer letterId;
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
    @SerializedName("overtime_hour")
    @Expose
    private String overtimeHour;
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
    private Object employeeBackupId;
    @SerializedName("overtime_minute")
    @Expose
    private Integer overtimeMinute;
    @SerializedName("id_overtime_letter_team")
    @Expose
    private Integer overtimeLetterTeamId;
    @SerializedName("employee_code")
    @Expose
    private String employeeCode;
    @SerializedName("employee_name")
    @Expose
    private String employeeName;
    @SerializedName("approve_status")
    @Expose
    private ParameterValue approveStatus;
    @SerializedName("approve_status_name")
    @Expose
    private String approveStatusName;

    public String getApproveStatusName() {
        return approveStatusName;
    }

    /**
     * Boxed Boolean that is null when the key is missing. Code testing it with if (getEditable())
     * would throw a NullPointerException in that case.
     */
    @SerializedName("editable")
    @Expose
    private Boolean editable;

    public Boolean getEditable() {
        return editable;
    }

    /**
     * Returns null when the JSON carried no id, so unboxing needs a prior check.
     */
    public Integer getLetterId() {
        return letterId;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public Integer getOvertimeCalcTypeId() {
        return overtimeCalcTypeId;
    }

    public Integer getOvertimeTypeId() {
        return overtimeTypeId;
    }

    public Integer getIsExtraMealFee() {
        return isExtraMealFee;
    }

    public Integer getIsHoliday() {
        return isHoliday;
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
}
