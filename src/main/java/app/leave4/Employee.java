/*
 * Holds an employee record nested inside a LeaveApproval, mapped by Gson from snake_case JSON
 * keys. It implements Serializable so that an enclosing LeaveApproval can be Java-serialized, and
 * its fields are all Integer, String or Object. Only getEmployeeName is offered to callers.
 */
package app.leave4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Employee implements Serializable {

    /**
     * Fields whose names start with id hold numeric keys of related records as boxed Integer, so a
     * missing or JSON null key leaves null rather than 0, and a fractional JSON number such as 1.5
     * makes Gson throw.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("employee_code")
    @Expose
    private String employeeCode;
    @SerializedName("id_department")
    @Expose
    private Integer idDepartment;
    @SerializedName("id_position")
    @Expose
    private Integer idPosition;
    @SerializedName("employee_name")
    @Expose
    private String employeeName;
    /**
     * Fields typed Object take whatever JSON value arrives; because Employee is Serializable, the
     * value stored there must itself be Serializable or writing the object fails with
     * NotSerializableException.
     */
    @SerializedName("employee_description")
    @Expose
    private Object employeeDescription;
    @SerializedName("birth_place")
    @Expose
    private String birthPlace;
    /**
     * Dates such as birth_date and join_date stay as JSON text; no format is checked or parsed
     * here.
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
    @SerializedName("id_gender")
    @Expose
    private Integer idGender;
    @SerializedName("id_employee_type")
    @Expose
    private Integer idEmployeeType;
    @SerializedName("id_payment_method")
    @Expose
    private Integer idPaymentMethod;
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
    @SerializedName("id_office_location")
    @Expose
    private Integer idOfficeLocation;
    @SerializedName("id_tax_status")
    @Expose
    private Integer idTaxStatus;
    @SerializedName("id_religion")
    @Expose
    private Integer idReligion;
    @SerializedName("id_blood_type")
    @Expose
    private Integer idBloodType;
    @SerializedName("auto_overtime_hour")
    @Expose
    private Object autoOvertimeHour;
    @SerializedName("id_job_grade")
    @Expose
    private Integer idJobGrade;
    @SerializedName("id_job_level")
    @Expose
    private Integer idJobLevel;
    @SerializedName("id_employee_status")
    @Expose
    private Integer idEmployeeStatus;
    /**
     * The is_ flags are Integers rather than booleans, so Gson accepts a JSON number here but
     * throws on a JSON true or false.
     */
    @SerializedName("is_auto_absence")
    @Expose
    private Integer isAutoAbsence;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;

    public String getEmployeeName() {
        return employeeName;
    }
}
