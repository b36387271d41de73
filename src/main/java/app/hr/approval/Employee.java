/*
 * Full employee record as delivered inside an approval entry, filled by Gson from snake_case JSON
 * keys into camelCase fields. Almost every attribute is stored privately and never read back.
 * getEmployeeName is the only accessor, so the rest of the record is carried along with the class
 * but not used through this API. Numeric codes stay Integer ids and are not resolved to names.
 * Dates, phone numbers and bank details are kept as the raw strings the JSON supplied.
 */
package app.hr.approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Employee implements java.io.Serializable {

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
     * Kept as text rather than a number, so any formatting from the server, such as leading zeros
     * or a time-like value, passes through unchanged.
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
     * Integer binding: a fractional JSON number here makes Gson's parse fail rather than round.
     */
    @SerializedName("leave_balance")
    @Expose
    private Integer leaveBalance;

    /**
     * Object-typed fields take any JSON value. Gson turns numbers into Double, objects into maps
     * and leaves JSON null as null, so casts on these need a type check first.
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
    private String employeeDataAccess;

    @SerializedName("personal_email")
    @Expose
    private Object personalEmail;

    @SerializedName("id_sub_district")
    @Expose
    private Integer idSubDistrict;

    @SerializedName("postal_code")
    @Expose
    private Object postalCode;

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
     * The JSON key "id" lands in employeeId, so code serializing this class back out writes "id"
     * again, not "employeeId".
     */
    @SerializedName("id")
    @Expose
    private Integer employeeId;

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

    /**
     * Integer here, while the same "id_position" key in DocumentApproval is bound as Object; a
     * non-numeric value would fail only in this class.
     */
    @SerializedName("id_position")
    @Expose
    private Integer idPosition;

    @SerializedName("birth_place")
    @Expose
    private String birthPlace;

    /**
     * Birth, join and resign dates are unparsed strings; any date handling must parse them with
     * the server's format.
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
    private String resignDate;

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

    /**
     * Returns null when "employee_name" is absent or null in the JSON.
     */
    public String getEmployeeName() {
        return employeeName;
    }
}
