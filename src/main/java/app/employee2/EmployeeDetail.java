/*
 * Holds one employee record as the JSON decoder fills it in; each field gets the value of the key
 * named in its SerializedName annotation. Fields whose key is missing, or whose value is JSON
 * null, stay null. Numeric ids, flags and counts are boxed Integers, so a caller must null-check
 * them before unboxing. Dates and codes are kept as raw strings and never parsed here. Only four
 * getters expose values: the date range, the decimal value and the duration.
 */
package app.employee2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson builds this through the implicit no-arg constructor, so field initializers run first and
 * the JSON then overwrites only the keys that are present.
 */
public class EmployeeDetail {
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
     * Kept as a String, not a number, so Gson copies the JSON text as is. A numeric JSON value
     * such as 2 still reads in as the string "2".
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
    @SerializedName("leave_balance")
    @Expose
    private Integer leaveBalance;
    /**
     * Typed Object, so the decoded shape follows the JSON. A string stays a String, a number
     * becomes a Double, an object becomes a map, and null stays null.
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
    private String personalEmail;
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
    private String hobby;
    @SerializedName("employee_address_home")
    @Expose
    private String employeeAddressHome;
    @SerializedName("id_sub_district_home")
    @Expose
    private Integer idSubDistrictHome;
    @SerializedName("postal_code_home")
    @Expose
    private String postalCodeHome;
    @SerializedName("position_name")
    @Expose
    private String positionName;
    /**
     * An Integer field reads only whole numbers. A JSON value of 3 gives 3, but 2.5 makes Gson
     * fail the whole decode instead of rounding.
     */
    @SerializedName("dec_value")
    @Expose
    private Integer decValue;
    /**
     * The start and end of the range stay as the server's text. Any date comparison or arithmetic
     * has to parse them first.
     */
    @SerializedName("date_from")
    @Expose
    private String dateFrom;
    @SerializedName("date_to")
    @Expose
    private String dateTo;
    @SerializedName("duration")
    @Expose
    private Integer duration;
    @SerializedName("data_json")
    @Expose
    private String dataJson;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("employee_name")
    @Expose
    private String employeeName;
    /**
     * Same Object typing as the tax group field. Callers must check the runtime type before
     * casting.
     */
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
     * An Object field, so an absent resignation date reads as null. A present one reads as a
     * String.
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
    @SerializedName("id_bank_code")
    @Expose
    private Integer idBankCode;
    @SerializedName("bank_branch_name")
    @Expose
    private String bankBranchName;
    /**
     * The element type is Object, so each participant entry becomes a generic map rather than a
     * typed class. The list stays null when the key is absent.
     */
    @SerializedName("training_participants")
    @Expose
    private List<Object> trainingParticipants = null;

    /**
     * Returns the raw date text, or null if the JSON omitted it.
     */
    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    /**
     * Returns null rather than 0 when the key is missing, so unboxing without a check would throw.
     */
    public Integer getDecValue() {
        return decValue;
    }

    public Integer getDuration() {
        return duration;
    }
}
