/*
 * Gson model of an employee record nested in an ApprovalRecord, mapping snake_case JSON keys onto
 * camelCase fields through @SerializedName. Gson fills each field by reflection. getEmployeeName
 * is the one accessor, so the other values stay inside the object once parsed. Boxed types keep
 * absent or null keys as null rather than zero.
 */
package app.hr.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Employee implements Serializable {

    @SerializedName("id_bank_code")
    @Expose
    private Integer bankCodeId;

    @SerializedName("bank_branch_name")
    @Expose
    private String bankBranchName;

    @SerializedName("id_religion")
    @Expose
    private Integer religionId;

    @SerializedName("id_blood_type")
    @Expose
    private Integer bloodTypeId;

    @SerializedName("id_office_location")
    @Expose
    private Integer officeLocationId;

    @SerializedName("id_payment_method")
    @Expose
    private Integer paymentMethodId;

    @SerializedName("auto_overtime_hour")
    @Expose
    private String autoOvertimeHour;

    /**
     * Flags such as this one and activeFlag stay numeric as sent; no conversion to boolean happens
     * here.
     */
    @SerializedName("is_auto_absence")
    @Expose
    private Integer autoAbsence;

    /**
     * Object fields take whatever JSON type the server sends: null, a String, a Double for any
     * number, or a map for an object.
     */
    @SerializedName("id_pph_office_type")
    @Expose
    private Object pphOfficeTypeId;

    /**
     * A fractional value such as 5.5, or a number beyond 2147483647, cannot become an Integer, and
     * Gson then throws a JsonSyntaxException for the whole parse.
     */
    @SerializedName("leave_balance")
    @Expose
    private Integer leaveBalance;

    @SerializedName("id_tax_employee_group")
    @Expose
    private Object taxEmployeeGroupId;

    @SerializedName("fingerprint_code")
    @Expose
    private String fingerprintCode;

    @SerializedName("id_tax_calc_type")
    @Expose
    private Object taxCalcTypeId;

    @SerializedName("employee_data_access")
    @Expose
    private String employeeDataAccess;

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
    private Integer activeFlag;

    @SerializedName("employee_code")
    @Expose
    private String employeeCode;

    @SerializedName("id_department")
    @Expose
    private Integer departmentId;

    @SerializedName("id_position")
    @Expose
    private Integer positionId;

    @SerializedName("birth_place")
    @Expose
    private String birthPlace;

    /**
     * This date, joinDate and the Object-typed resignDate are held unparsed, so anything that
     * reads them must parse them itself.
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
    private Integer jobLevelId;

    @SerializedName("id_job_grade")
    @Expose
    private Integer jobGradeId;

    @SerializedName("id_gender")
    @Expose
    private Integer genderId;

    @SerializedName("id_employee_status")
    @Expose
    private Integer employeeStatusId;

    @SerializedName("id_tax_status")
    @Expose
    private Integer taxStatusId;

    @SerializedName("id_employee_type")
    @Expose
    private Integer employeeTypeId;

    /**
     * Bank fields are plain strings, so leading zeros in an account number survive, which an
     * Integer would drop.
     */
    @SerializedName("bank_account_number")
    @Expose
    private String bankAccountNumber;

    @SerializedName("bank_account_name")
    @Expose
    private String bankAccountName;

    // Getters
    public String getEmployeeName() {
        return employeeName;
    }
}
