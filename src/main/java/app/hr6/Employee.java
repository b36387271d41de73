/*
 * Carries one employee's personal, job, bank, tax and contact data, parsed by Gson from the
 * employee object nested in a DocumentApproval. Each field is mapped to its snake_case key by
 * @SerializedName. Only the name has a getter, so the other values can be reached only through
 * Gson or reflection.
 */
package app.hr6;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Employee implements Serializable {
    @Expose
    @SerializedName("id_bank_code")
    private Integer idBankCode;
    @Expose
    @SerializedName("bank_branch_name")
    private String bankBranchName;
    @Expose
    @SerializedName("id_religion")
    private Integer idReligion;
    @Expose
    @SerializedName("id_blood_type")
    private Integer idBloodType;
    @Expose
    @SerializedName("id_office_location")
    private Integer idOfficeLocation;
    @Expose
    @SerializedName("id_payment_method")
    private Integer idPaymentMethod;
    /**
     * Held as text rather than a number; Gson turns a JSON number here into its text form, so any
     * arithmetic on it needs a parse first.
     */
    @Expose
    @SerializedName("auto_overtime_hour")
    private String autoOvertimeHour;
    /**
     * A flag stored as Integer, not Boolean: Gson reads it only from a JSON number or null, and a
     * true or false value makes the whole parse throw.
     */
    @Expose
    @SerializedName("is_auto_absence")
    private Integer isAutoAbsence;
    @Expose
    @SerializedName("id_pph_office_type")
    private Integer idPphOfficeType;
    /**
     * Whole numbers only: a JSON value like 2.5 makes Gson's Integer reading throw, while a
     * missing key leaves the field null.
     */
    @Expose
    @SerializedName("leave_balance")
    private Integer leaveBalance;
    /**
     * Typed Object, like several fields below, so any JSON shape is accepted; numbers come back as
     * Double and objects as maps, so a cast to Integer would throw.
     */
    @Expose
    @SerializedName("id_tax_employee_group")
    private Object idTaxEmployeeGroup;
    @Expose
    @SerializedName("fingerprint_code")
    private String fingerprintCode;
    @Expose
    @SerializedName("id_tax_calc_type")
    private Integer idTaxCalcType;
    @Expose
    @SerializedName("employee_data_access")
    private Object employeeDataAccess;
    @Expose
    @SerializedName("personal_email")
    private Object personalEmail;
    @Expose
    @SerializedName("id_sub_district")
    private Integer idSubDistrict;
    @Expose
    @SerializedName("postal_code")
    private String postalCode;
    @Expose
    @SerializedName("id_citizen")
    private Integer idCitizen;
    @Expose
    @SerializedName("hobby")
    private Object hobby;
    @Expose
    @SerializedName("employee_address_home")
    private Object employeeAddressHome;
    @Expose
    @SerializedName("id_sub_district_home")
    private Object idSubDistrictHome;
    @Expose
    @SerializedName("postal_code_home")
    private Object postalCodeHome;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("employee_name")
    private String employeeName;
    @Expose
    @SerializedName("employee_description")
    private Object employeeDescription;
    @Expose
    @SerializedName("is_active")
    private Integer isActive;
    @Expose
    @SerializedName("employee_code")
    private String employeeCode;
    @Expose
    @SerializedName("id_department")
    private Integer idDepartment;
    /**
     * Integer here, whereas DocumentApproval declares its own id_position as Object.
     */
    @Expose
    @SerializedName("id_position")
    private Integer idPosition;
    @Expose
    @SerializedName("birth_place")
    private String birthPlace;
    /**
     * This date and join_date stay raw strings; Gson checks no format, so parsing them is left to
     * whoever reads them.
     */
    @Expose
    @SerializedName("birth_date")
    private String birthDate;
    @Expose
    @SerializedName("employee_address")
    private String employeeAddress;
    @Expose
    @SerializedName("phone_no")
    private String phoneNo;
    @Expose
    @SerializedName("handphone_no")
    private String handphoneNo;
    @Expose
    @SerializedName("employee_email")
    private String employeeEmail;
    @Expose
    @SerializedName("employee_photo")
    private String employeePhoto;
    @Expose
    @SerializedName("join_date")
    private String joinDate;
    /**
     * Object rather than String like join_date; a JSON null leaves it null, and a text value
     * arrives as a String.
     */
    @Expose
    @SerializedName("resign_date")
    private Object resignDate;
    @Expose
    @SerializedName("id_job_level")
    private Integer idJobLevel;
    @Expose
    @SerializedName("id_job_grade")
    private Integer idJobGrade;
    @Expose
    @SerializedName("id_gender")
    private Integer idGender;
    @Expose
    @SerializedName("id_employee_status")
    private Integer idEmployeeStatus;
    @Expose
    @SerializedName("id_tax_status")
    private Integer idTaxStatus;
    @Expose
    @SerializedName("id_employee_type")
    private Integer idEmployeeType;
    /**
     * Kept as text, so leading zeros and long digit runs survive exactly as sent.
     */
    @Expose
    @SerializedName("bank_account_number")
    private String bankAccountNumber;
    @Expose
    @SerializedName("bank_account_name")
    private String bankAccountName;

    public String getEmployeeName() {
        return employeeName;
    }
}
