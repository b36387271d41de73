/*
 * Maps an employee profile that is embedded in an approval entry, filled by Gson one field per
 * snake_case key. The employee name is the only field with a getter. Every other field, including
 * bank, contact and tax details, is written by Gson and stays private, and nothing here reads it.
 * Because the class is Serializable, it can travel inside a serialized DocumentApproval.
 */
package app.hr2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Employee implements Serializable {

    @SerializedName("id_bank_code")
    @Expose
    private Integer idBankCode;

    @SerializedName("bank_branch_name")
    @Expose
    private String bankBranchName;

    @SerializedName("id_religion")
    @Expose
    private Integer idReligion;

    @SerializedName("id_blood_type")
    @Expose
    private Integer idBloodType;

    @SerializedName("id_office_location")
    @Expose
    private Integer idOfficeLocation;

    @SerializedName("id_payment_method")
    @Expose
    private Integer idPaymentMethod;

    /**
     * Kept as a String rather than a number, so the hour value is stored exactly as sent.
     */
    @SerializedName("auto_overtime_hour")
    @Expose
    private String autoOvertimeHour;

    /**
     * An Integer flag rather than a boolean. Gson reads a JSON 0 or 1 into it, but throws if the
     * JSON holds true or false.
     */
    @SerializedName("is_auto_absence")
    @Expose
    private Integer isAutoAbsence;

    /**
     * Object fields such as this one take null, a String, a Double for numbers, or a map,
     * depending on what the JSON holds.
     */
    @SerializedName("id_pph_office_type")
    @Expose
    private Object idPphOfficeType;

    /**
     * Boxed like the ids, so a missing key gives null, and a fractional JSON number such as 2.5
     * makes Gson throw instead of rounding.
     */
    @SerializedName("leave_balance")
    @Expose
    private Integer leaveBalance;

    @SerializedName("id_tax_employee_group")
    @Expose
    private Object idTaxEmployeeGroup;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("employee_name")
    @Expose
    private String employeeName;

    @SerializedName("employee_description")
    @Expose
    private Object employeeDescription;

    @SerializedName("is_active")
    @Expose
    private Integer isActive;

    @SerializedName("employee_code")
    @Expose
    private String employeeCode;

    @SerializedName("id_department")
    @Expose
    private Integer idDepartment;

    @SerializedName("id_position")
    @Expose
    private Integer idPosition;

    @SerializedName("birth_place")
    @Expose
    private String birthPlace;

    /**
     * Stored as the raw string, and no date parsing happens here.
     */
    @SerializedName("birth_date")
    @Expose
    private String birthDate;

    @SerializedName("employee_address")
    @Expose
    private Object employeeAddress;

    @SerializedName("phone_no")
    @Expose
    private String phoneNo;

    @SerializedName("handphone_no")
    @Expose
    private String handphoneNo;

    @SerializedName("employee_email")
    @Expose
    private String employeeEmail;

    @SerializedName("employee_photo")
    @Expose
    private String employeePhoto;

    @SerializedName("join_date")
    @Expose
    private String joinDate;

    @SerializedName("resign_date")
    @Expose
    private Object resignDate;

    @SerializedName("id_job_level")
    @Expose
    private Integer idJobLevel;

    @SerializedName("id_job_grade")
    @Expose
    private Integer idJobGrade;

    @SerializedName("id_gender")
    @Expose
    private Integer idGender;

    @SerializedName("id_employee_status")
    @Expose
    private Integer idEmployeeStatus;

    @SerializedName("id_tax_status")
    @Expose
    private Integer idTaxStatus;

    @SerializedName("id_employee_type")
    @Expose
    private Integer idEmployeeType;

    /**
     * A String, so an account number sent as a JSON string keeps any leading zeros. A JSON number
     * is also accepted and stored as its text.
     */
    @SerializedName("bank_account_number")
    @Expose
    private String bankAccountNumber;

    @SerializedName("bank_account_name")
    @Expose
    private String bankAccountName;

    public String getEmployeeName() {
        return employeeName;
    }
}
