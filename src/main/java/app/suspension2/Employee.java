/*
 * Holds the employee record nested inside each DocumentApproval, filled by Gson from the JSON keys
 * named in @SerializedName. Only getEmployeeName() exposes data; every other field is stored but
 * not reachable outside the class except through reflection or Java serialization. It implements
 * Serializable so that a DocumentApproval carrying it can be serialized too.
 */
package app.suspension2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Employee implements Serializable {

    /**
     * Ids such as idBankCode are boxed Integers, so a missing or null JSON key leaves them null
     * rather than zero.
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

    /**
     * Sole accessor: the name is the only employee detail a reader of
     * DocumentApproval.getEmployee() can reach.
     */
    public String getEmployeeName() {
        return employeeName;
    }

    @SerializedName("id_office_location")
    @Expose
    private Integer idOfficeLocation;
    @SerializedName("id_payment_method")
    @Expose
    private Integer idPaymentMethod;
    /**
     * Kept as a String, so the overtime value is not converted to a number on read.
     */
    @SerializedName("auto_overtime_hour")
    @Expose
    private String autoOvertimeHour;
    /**
     * Integer rather than Boolean: a JSON true or false under this key would fail the read, so
     * only numeric or null values fit.
     */
    @SerializedName("is_auto_absence")
    @Expose
    private Integer isAutoAbsence;
    /**
     * Object type: Gson fills it with whatever JSON value arrives, for example a String, a Double
     * for numbers, or a map for objects.
     */
    @SerializedName("id_pph_office_type")
    @Expose
    private Object idPphOfficeType;
    @SerializedName("leave_balance")
    @Expose
    private Integer leaveBalance;
    @SerializedName("id_tax_employee_group")
    @Expose
    private Object idTaxEmployeeGroup;
    @SerializedName("fingerprint_code")
    @Expose
    private String fingerprintCode;
    @SerializedName("id_tax_calc_type")
    @Expose
    private Object idTaxCalcType;
    @SerializedName("employee_data_access")
    @Expose
    private String employeeDataAccess;
    @SerializedName("personal_email")
    @Expose
    private Object personalEmail;
    @SerializedName("id_sub_district")
    @Expose
    private Object idSubDistrict;
    @SerializedName("postal_code")
    @Expose
    private Object postalCode;
    @SerializedName("id_citizen")
    @Expose
    private Object idCitizen;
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
     * Primary key of the record; also boxed, so null if absent.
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
     * Dates stay as the raw strings the server sends; no format is enforced on read.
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
    /**
     * Unlike joinDate this is Object-typed, so it holds null or whatever value type the JSON
     * carries.
     */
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
