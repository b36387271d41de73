/*
 * Gson data holder for the full employee record nested in a DocumentApproval. It stores identity,
 * contact, organisation, job, tax and bank details, but only the employee name has a getter, so
 * every other field is reachable only through Gson or reflection. It is Serializable so it can
 * travel inside DocumentApproval. Fields whose JSON shape varies are typed Object and hold
 * whatever Gson builds for them.
 */
package app.leave2;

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
    private Object idBloodType;
    @SerializedName("id_office_location")
    @Expose
    private Integer idOfficeLocation;
    @SerializedName("id_payment_method")
    @Expose
    private Integer idPaymentMethod;
    /**
     * Kept as String, so whatever text is sent is stored without numeric or time parsing.
     */
    @SerializedName("auto_overtime_hour")
    @Expose
    private String autoOvertimeHour;
    /**
     * An Integer flag, not a Boolean, so a JSON true or false here would make Gson fail.
     */
    @SerializedName("is_auto_absence")
    @Expose
    private Integer isAutoAbsence;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("employee_name")
    @Expose
    private String employeeName;
    @SerializedName("employee_description")
    @Expose
    private String employeeDescription;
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
     * Dates such as birth and join date are plain strings, and no format is checked or enforced.
     */
    @SerializedName("birth_date")
    @Expose
    private String birthDate;
    @SerializedName("employee_address")
    @Expose
    private String employeeAddress;
    @SerializedName("phone_no")
    @Expose
    private String phoneNo;
    @SerializedName("handphone_no")
    @Expose
    private String handphoneNo;
    @SerializedName("employee_email")
    @Expose
    private String employeeEmail;
    /**
     * Photo and resign date are typed Object, so a JSON null, a string or an object can arrive
     * without error.
     */
    @SerializedName("employee_photo")
    @Expose
    private Object employeePhoto;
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
     * Bank account number and name are text, so the value is returned exactly as received,
     * including any leading zeros.
     */
    @SerializedName("bank_account_number")
    @Expose
    private String bankAccountNumber;
    @SerializedName("bank_account_name")
    @Expose
    private String bankAccountName;

    /**
     * The only accessor on this class; null if "employee_name" was absent.
     */
    public String getEmployeeName() {
        return employeeName;
    }
}
