/*
 * Models an employee record that Gson maps field by field from snake_case JSON keys; it appears
 * nested under a DocumentApproval's employee key. Most fields are ids, contact data and bank
 * details that are parsed but not read here, and getEmployeeName is the only accessor.
 */
package app.hr3;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeData implements Serializable
{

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
     * Object-typed fields like this take whatever JSON type Gson finds, so a number arrives as
     * Double and a nested object as a map. Callers must check the runtime type before casting.
     */
    @SerializedName("auto_overtime_hour")
    @Expose
    private Object autoOvertimeHour;
    /**
     * Flags such as is_auto_absence and is_active are Integer rather than Boolean, so they compare
     * as numbers. A missing key leaves null, and unboxing that to int throws NullPointerException.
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
     * Dates such as birth_date and join_date are kept as raw JSON strings with no parsing or
     * format check here. resign_date is Object and may hold any JSON type.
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
