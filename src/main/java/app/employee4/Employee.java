/*
 * Maps one employee record from JSON, including personal data, organisation ids, contact details
 * and bank account fields. Gson fills every field by reflection using the @SerializedName keys,
 * but only the department name, employee code, employee name and level name can be read through
 * getters. A ShiftRequestDetail holds an instance of this class when its JSON includes an employee
 * object.
 */
package app.employee4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Employee {

    @SerializedName("id_religion")
    @Expose
    private Integer idReligion;
    @SerializedName("id_blood_type")
    @Expose
    private Integer idBloodType;
    @SerializedName("id_office_location")
    @Expose
    private Integer idOfficeLocation;
    /**
     * The blank lines between annotations and fields here and below have no effect on the mapping.
     */
    @SerializedName("id_payment_method")

    @Expose
    private Integer idPaymentMethod;
    /**
     * Declared as Object, so Gson fills it with whatever JSON type arrives, such as a String, a
     * Double for a number or a map for an object, and leaves null for JSON null. Callers must
     * check the runtime type before casting.
     */
    @SerializedName("auto_overtime_hour")
    @Expose
    private Object autoOvertimeHour;
    @SerializedName("is_auto_absence")
    @Expose
    private Integer isAutoAbsence;
    /**
     * department_name and level_name carry display names next to the numeric id_department and
     * id_job_level fields; only the names have getters.
     */
    @SerializedName("department_name")
    @Expose
    private String departmentName;
    @SerializedName("level_name")
    @Expose
    private String levelName;
    /**
     * Boxed Integer fields stay null when their key is missing rather than defaulting to 0.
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
    /**
     * The bank account fields are populated on deserialization but have no accessors in this
     * class.
     */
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
     * These four getters are the only read access to the employee data.
     */
    public String getDepartmentName() {
        return departmentName;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getLevelName() {
        return levelName;
    }
}
