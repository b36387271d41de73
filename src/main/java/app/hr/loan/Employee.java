/*
 * Gson model of an employee record nested inside an Approval, holding HR, contact, employment and
 * bank fields under snake_case JSON keys. Gson fills every field by reflection, and only the name
 * has a getter. A key missing from the JSON leaves its field null, so no field is guaranteed to be
 * set.
 */
package app.hr.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Employee implements Serializable {

    @Expose
    @SerializedName("id_bank_code")
    private Integer bankCodeId;
    @Expose
    @SerializedName("bank_branch_name")
    private String bankBranchName;
    @Expose
    @SerializedName("id_religion")
    private Integer religionId;
    /**
     * Typed Object, so a null, a number (which Gson reads as a Double) or a string all parse
     * without error.
     */
    @Expose
    @SerializedName("id_blood_type")
    private Object bloodTypeId;
    @Expose
    @SerializedName("id_office_location")
    private Integer officeLocationId;
    @Expose
    @SerializedName("id_payment_method")
    private Integer paymentMethodId;
    /**
     * Held as text, and Gson's String handling also accepts a JSON number here and keeps its
     * digits as a string.
     */
    @Expose
    @SerializedName("auto_overtime_hour")
    private String autoOvertimeHour;
    /**
     * Flags such as this one come as JSON numbers, not booleans; a JSON true or false in an
     * Integer field makes Gson fail.
     */
    @Expose
    @SerializedName("is_auto_absence")
    private Integer isAutoAbsence;
    @Expose
    @SerializedName("id")
    private Integer employeeId;
    @Expose
    @SerializedName("employee_name")
    private String employeeName;
    @Expose
    @SerializedName("employee_description")
    private String employeeDescription;
    @Expose
    @SerializedName("is_active")
    private Integer employeeIsActive;
    @Expose
    @SerializedName("employee_code")
    private String employeeCode;
    @Expose
    @SerializedName("id_department")
    private Integer departmentId;
    @Expose
    @SerializedName("id_position")
    private Integer positionId;
    @Expose
    @SerializedName("birth_place")
    private String birthPlace;
    /**
     * Dates stay as plain strings, with no parsing or format check.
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
    private Object employeePhoto;
    @Expose
    @SerializedName("join_date")
    private String joinDate;
    /**
     * Object rather than String, so either null or a date string parses without error.
     */
    @Expose
    @SerializedName("resign_date")
    private Object resignDate;
    @Expose
    @SerializedName("id_job_level")
    private Integer jobLevelId;
    @Expose
    @SerializedName("id_job_grade")
    private Integer jobGradeId;
    @Expose
    @SerializedName("id_gender")
    private Integer genderId;
    @Expose
    @SerializedName("id_employee_status")
    private Integer employeeStatusId;
    @Expose
    @SerializedName("id_tax_status")
    private Integer taxStatusId;
    @Expose
    @SerializedName("id_employee_type")
    private Integer employeeTypeId;
    /**
     * As a string, the value keeps leading zeros and digits beyond int range that a numeric type
     * would lose.
     */
    @Expose
    @SerializedName("bank_account_number")
    private String bankAccountNumber;
    @Expose
    @SerializedName("bank_account_name")
    private String bankAccountName;

    /**
     * The only accessor, returning the name as received, which may be null if the key was absent.
     */
    public String getEmployeeName() {
        return employeeName;
    }
}
