/*
 * Gson model for the employee nested inside a ClaimApproval, holding personnel, bank and contact
 * details keyed by JSON field names. It implements Serializable so that an enclosing ClaimApproval
 * can be serialized along with it. Only the name has a getter; every other field is filled by Gson
 * and stays private to this class.
 */
package app.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Employee implements Serializable {

    /**
     * Integer ids and flags are boxed, so a missing or null JSON value leaves null instead of
     * zero.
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
    /**
     * Object-typed fields take whatever JSON shape arrives. Under Gson's default Object handling a
     * number becomes a Double, so callers need a type check and a cast.
     */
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
     * Kept as a String, so the value is stored exactly as the JSON text and is not parsed or
     * checked.
     */
    @SerializedName("auto_overtime_hour")
    @Expose
    private String autoOvertimeHour;
    @SerializedName("is_auto_absence")
    @Expose
    private Integer isAutoAbsence;
    @SerializedName("id_percent_pph_type")
    @Expose
    private Object idPercentPphType;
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
     * Dates arrive as plain strings, and decoding does no parsing or format check on them.
     */
    @SerializedName("birth_date")
    @Expose
    private String birthDate;
    @SerializedName("employee_address")
    @Expose
    private String employeeAddress;
    /**
     * Because phone and bank account values are held as text, they keep any leading zeros that a
     * numeric type would drop.
     */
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
