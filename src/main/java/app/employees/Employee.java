/*
 * Holds one employee record decoded by Gson, with each field bound to a snake_case JSON key
 * through SerializedName. Expose marks every field, which matters only when the Gson instance is
 * built to skip unmarked fields. Only getEmployeeName reads anything back, so the remaining fields
 * are kept only as they came from the JSON. It is Serializable, as is Approval, which holds an
 * Employee in its employee field.
 */
package app.employees;

import java.io.Serializable;

public class Employee implements Serializable {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_bank_code")
    private Integer idBankCode;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bank_branch_name")
    private String bankBranchName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_religion")
    private Integer idReligion;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_blood_type")
    private Integer idBloodType;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_office_location")
    private Integer idOfficeLocation;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_payment_method")
    private Integer idPaymentMethod;
    /**
     * Kept as a String, so any time or number format from the JSON passes through unparsed and
     * unchecked.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("auto_overtime_hour")
    private String autoOvertimeHour;
    /**
     * An Integer flag rather than a Boolean: a JSON 0 or 1 parses, while a JSON true or false
     * makes decoding of the whole document fail. The same holds for isActive.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("is_auto_absence")
    private Integer isAutoAbsence;
    /**
     * Object fields such as this one take whatever JSON shape arrives; Gson fills them with a
     * String, Double, map, list or null, so readers must check the type before casting.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_pph_office_type")
    private Object idPphOfficeType;
    /**
     * Whole numbers only; a value such as 1.5 fails to parse as Integer and aborts decoding.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("leave_balance")
    private Integer leaveBalance;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_tax_employee_group")
    private Object idTaxEmployeeGroup;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("fingerprint_code")
    private Object fingerprintCode;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_tax_calc_type")
    private Object idTaxCalcType;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("employee_data_access")
    private Object employeeDataAccess;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    private Integer id;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("employee_name")
    private String employeeName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("employee_description")
    private Object employeeDescription;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("is_active")
    private Integer isActive;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("employee_code")
    private String employeeCode;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_department")
    private Integer idDepartment;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_position")
    private Integer idPosition;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("birth_place")
    private String birthPlace;
    /**
     * Dates stay as the raw strings from the JSON, so no format is enforced, and birthDate,
     * joinDate and the other date fields compare only as text.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("birth_date")
    private String birthDate;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("employee_address")
    private Object employeeAddress;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("phone_no")
    private String phoneNo;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("handphone_no")
    private String handphoneNo;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("employee_email")
    private String employeeEmail;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("employee_photo")
    private String employeePhoto;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("join_date")
    private String joinDate;
    /**
     * Unlike joinDate this is typed Object, so a JSON null or a non-string value is accepted
     * without error.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("resign_date")
    private Object resignDate;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_job_level")
    private Integer idJobLevel;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_job_grade")
    private Integer idJobGrade;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_gender")
    private Integer idGender;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_employee_status")
    private Integer idEmployeeStatus;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_tax_status")
    private Integer idTaxStatus;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_employee_type")
    private Integer idEmployeeType;
    /**
     * A String keeps leading zeros and digits beyond the range of a numeric type.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bank_account_number")
    private String bankAccountNumber;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bank_account_name")
    private String bankAccountName;

    /**
     * Returns null when the JSON lacked employee_name or set it to null.
     */
    public String getEmployeeName() {
        return employeeName;
    }
}
