/*
 * Represents an employee record as Gson decodes it, for example from the employee object nested in
 * a DocumentApproval. The name, returned by the only getter, is the one field readable through
 * this class; bank, tax, contact and job details are carried along but have no accessor.
 */
package app.payroll;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Employee implements Serializable {

    public String getEmployeeName() {
        return employeeName;
    }

    /**
     * The bank fields hold the server's values as given; because the account number is a String,
     * any leading zeros in the JSON string are kept.
     */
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
     * auto_overtime_hour is a String, not a number, so arithmetic on it needs parsing first.
     */
    @SerializedName("auto_overtime_hour")
    @Expose
    private String autoOvertimeHour;
    @SerializedName("is_auto_absence")
    @Expose
    private Integer isAutoAbsence;
    /**
     * Object-typed ids and codes accept whatever JSON value arrives; a number decodes as Double,
     * so a value sent as 5 comes back as 5.0.
     */
    @SerializedName("id_pph_office_type")
    @Expose
    private Object idPphOfficeType;
    /**
     * As a boxed Integer, a fractional JSON value such as 1.5 fails decoding, and a missing key
     * leaves it null.
     */
    @SerializedName("leave_balance")
    @Expose
    private Integer leaveBalance;
    @SerializedName("id_tax_employee_group")
    @Expose
    private Object idTaxEmployeeGroup;
    @SerializedName("fingerprint_code")
    @Expose
    private Object fingerprintCode;
    @SerializedName("id_tax_calc_type")
    @Expose
    private Object idTaxCalcType;
    @SerializedName("employee_data_access")
    @Expose
    private Object employeeDataAccess;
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
     * Birth and join dates stay as the server's text and are never parsed here.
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
    /**
     * employee_photo holds whatever string the server sends; nothing here loads or checks it.
     */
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
    @SerializedName("bank_account_number")
    @Expose
    private String bankAccountNumber;
    @SerializedName("bank_account_name")
    @Expose
    private String bankAccountName;

}
