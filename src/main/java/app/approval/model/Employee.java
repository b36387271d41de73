/*
 * Holds the employee record nested in each approval step, which Gson parses from the snake_case
 * keys named in @SerializedName. Only the display name has a Lombok getter. Every other field is
 * set during parsing, but no shown code reads it. The key strings must stay exact, because a key
 * that no longer matches leaves its field null and raises no error.
 */
package app.approval.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

public class Employee implements Serializable {
    /**
     * This is the one value exposed to callers, and it is null when the reply omits employee_name
     * or sends null.
     */
    @Getter @SerializedName("employee_name")            @Expose private String employeeName;

    // Hidden field
    @SerializedName("id_bank_code")             @Expose private Integer idBankCode;
    @SerializedName("bank_branch_name")         @Expose private String bankBranchName;
    @SerializedName("id_religion")              @Expose private Integer idReligion;
    @SerializedName("id_blood_type")            @Expose private Integer idBloodType;
    @SerializedName("id_office_location")       @Expose private Integer idOfficeLocation;
    @SerializedName("id_payment_method")        @Expose private Integer idPaymentMethod;
    /**
     * Typed as a String rather than a number, so a JSON number sent here is stored as its text.
     */
    @SerializedName("auto_overtime_hour")       @Expose private String autoOvertimeHour;
    /**
     * Flags such as is_auto_absence and is_active are Integer, not Boolean, so a JSON true or
     * false here makes parsing fail; the code expects numeric flags.
     */
    @SerializedName("is_auto_absence")          @Expose private Integer isAutoAbsence;
    @SerializedName("id_pph_office_type")       @Expose private Integer idPphOfficeType;
    @SerializedName("leave_balance")            @Expose private Integer leaveBalance;
    @SerializedName("id_tax_employee_group")    @Expose private Object idTaxEmployeeGroup;
    @SerializedName("fingerprint_code")         @Expose private String fingerprintCode;
    @SerializedName("id_tax_calc_type")         @Expose private Integer idTaxCalcType;
    @SerializedName("employee_data_access")     @Expose private String employeeDataAccess;
    /**
     * Object-typed fields accept any JSON shape: a number lands as a Double, so 12345 becomes
     * 12345.0, and a JSON object becomes a map.
     */
    @SerializedName("personal_email")           @Expose private Object personalEmail;
    @SerializedName("id_sub_district")          @Expose private Integer idSubDistrict;
    @SerializedName("postal_code")              @Expose private Object postalCode;
    @SerializedName("id_citizen")               @Expose private Integer idCitizen;
    @SerializedName("hobby")                    @Expose private Object hobby;
    @SerializedName("employee_address_home")    @Expose private Object employeeAddressHome;
    @SerializedName("id_sub_district_home")     @Expose private Object idSubDistrictHome;
    @SerializedName("postal_code_home")         @Expose private Object postalCodeHome;
    @SerializedName("id")                       @Expose private Integer id;
    @SerializedName("employee_description")     @Expose private Object employeeDescription;
    @SerializedName("is_active")                @Expose private Integer isActive;
    @SerializedName("employee_code")            @Expose private String employeeCode;
    @SerializedName("id_department")            @Expose private Integer idDepartment;
    @SerializedName("id_position")              @Expose private Integer idPosition;
    @SerializedName("birth_place")              @Expose private String birthPlace;
    /**
     * Dates stay as raw strings, and no format is parsed or checked here.
     */
    @SerializedName("birth_date")               @Expose private String birthDate;
    @SerializedName("employee_address")         @Expose private Object employeeAddress;
    @SerializedName("phone_no")                 @Expose private String phoneNo;
    @SerializedName("handphone_no")             @Expose private String handphoneNo;
    @SerializedName("employee_email")           @Expose private String employeeEmail;
    @SerializedName("employee_photo")           @Expose private String employeePhoto;
    @SerializedName("join_date")                @Expose private String joinDate;
    @SerializedName("resign_date")              @Expose private String resignDate;
    @SerializedName("id_job_level")             @Expose private Integer idJobLevel;
    @SerializedName("id_job_grade")             @Expose private Integer idJobGrade;
    @SerializedName("id_gender")                @Expose private Integer idGender;
    @SerializedName("id_employee_status")       @Expose private Integer idEmployeeStatus;
    @SerializedName("id_tax_status")            @Expose private Integer idTaxStatus;
    @SerializedName("id_employee_type")         @Expose private Integer idEmployeeType;
    @SerializedName("bank_account_number")      @Expose private String bankAccountNumber;
    @SerializedName("bank_account_name")        @Expose private String bankAccountName;
}
