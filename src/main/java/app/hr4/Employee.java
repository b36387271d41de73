/*
 * Maps an employee record from JSON through Gson, covering personal, contact, bank, tax and job
 * assignment fields. It appears nested in DocumentApproval, and the employee name is the only
 * value a getter exposes.
 */
package app.hr4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable, which lets a DocumentApproval, also Serializable, carry an Employee
 * through Java serialization.
 */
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
     * Kept as a string, so whatever hour format the server sends passes through unparsed.
     */
    @SerializedName("auto_overtime_hour")
    @Expose
    private String autoOvertimeHour;

    @SerializedName("is_auto_absence")
    @Expose
    private Integer isAutoAbsence;

    @SerializedName("id_pph_office_type")
    @Expose
    private Integer idPphOfficeType;

    /**
     * Bound as Integer, so a fractional balance such as 1.5 in the JSON makes Gson throw
     * JsonSyntaxException instead of rounding.
     */
    @SerializedName("leave_balance")
    @Expose
    private Integer leaveBalance;

    /**
     * Object-typed like the other loosely typed keys here: a number becomes a Double by default, a
     * JSON object a map, and null stays null.
     */
    @SerializedName("id_tax_employee_group")
    @Expose
    private Object idTaxEmployeeGroup;

    @SerializedName("fingerprint_code")
    @Expose
    private String fingerprintCode;

    @SerializedName("id_tax_calc_type")
    @Expose
    private Integer idTaxCalcType;

    @SerializedName("employee_data_access")
    @Expose
    private Object employeeDataAccess;

    @SerializedName("personal_email")
    @Expose
    private Object personalEmail;

    @SerializedName("id_sub_district")
    @Expose
    private Integer idSubDistrict;

    @SerializedName("postal_code")
    @Expose
    private String postalCode;

    @SerializedName("id_citizen")
    @Expose
    private Integer idCitizen;

    @SerializedName("hobby")
    @Expose
    private Object hobby;

    @SerializedName("employee_address_home")
    @Expose
    private Object employeeAddressHome;

    @SerializedName("id_sub_district_home")
    @Expose
    private Object idSubDistrictHome;

    @SerializedName("postal_code_home")
    @Expose
    private Object postalCodeHome;

    /**
     * The id key sits among the other keys; Gson matches keys by name, so field order does not
     * matter.
     */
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
     * Birth and join dates are raw strings, while resign_date is Object-typed, so it may come back
     * as a String or as null.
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
     * Held as a string, which keeps any leading zeros that an integer type would drop.
     */
    @SerializedName("bank_account_number")
    @Expose
    private String bankAccountNumber;

    @SerializedName("bank_account_name")
    @Expose
    private String bankAccountName;

    /**
     * Returns null when the JSON lacked employee_name, since Gson leaves unmatched fields at their
     * default.
     */
    public String getEmployeeName() {
        return employeeName;
    }

}
