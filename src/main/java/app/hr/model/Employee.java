/*
 * Carries one employee record that Gson builds from a JSON object, binding every field to the
 * exact, case-sensitive key named in its SerializedName annotation; keys absent from the JSON
 * leave the matching field null. It arrives nested under the employee key of a DocumentApproval,
 * and getEmployeeName is its only accessor. Because it implements Serializable it can go along
 * when a DocumentApproval is serialized, but fields typed Object serialize only if the runtime
 * value Gson placed in them is itself serializable.
 */
package app.hr.model;

import java.io.Serializable;

public class Employee implements Serializable {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_bank_code")
    private Integer idBankCode;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bank_branch_name")
    private String bankBranchName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_religion")
    private Integer idReligion;
    /**
     * Typed Object, so a JSON number lands as a Double, text as a String and an object as a map; a
     * caller must check the runtime type before casting.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_blood_type")
    private Object idBloodType;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_office_location")
    private Integer idOfficeLocation;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_payment_method")
    private Integer idPaymentMethod;
    /**
     * Held as text, so no numeric conversion or range check happens on read; a caller doing
     * arithmetic must parse it and handle a null or malformed value.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("auto_overtime_hour")
    private String autoOvertimeHour;
    /**
     * Integer rather than int, so a missing key gives null and unboxing it, as in a comparison
     * with a primitive, throws NullPointerException.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("is_auto_absence")
    private Integer isAutoAbsence;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    private Integer id;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("employee_name")
    private String employeeName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("employee_description")
    private String employeeDescription;
    /**
     * Same null rule as the other Integer flags: compare with equals or check for null before
     * unboxing.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("is_active")
    private Integer isActive;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("employee_code")
    private String employeeCode;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_department")
    private Integer idDepartment;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_position")
    private Integer idPosition;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("birth_place")
    private String birthPlace;
    /**
     * Stored exactly as the JSON text; nothing here parses it into a date or validates its format.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("birth_date")
    private String birthDate;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("employee_address")
    private String employeeAddress;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("phone_no")
    private String phoneNo;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("handphone_no")
    private String handphoneNo;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("employee_email")
    private String employeeEmail;
    /**
     * Object because the JSON may hold null or some other shape here; nothing in this class reads
     * or converts it.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("employee_photo")
    private Object employeePhoto;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("join_date")
    private String joinDate;
    /**
     * Typed Object while joinDate is a String, so a null and a text value both read without error;
     * cast only after a type check.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("resign_date")
    private Object resignDate;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_job_level")
    private Integer idJobLevel;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_job_grade")
    private Integer idJobGrade;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_gender")
    private Integer idGender;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_employee_status")
    private Integer idEmployeeStatus;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_tax_status")
    private Integer idTaxStatus;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_employee_type")
    private Integer idEmployeeType;
    /**
     * Kept as String so a value such as "0012345" keeps its leading zeros, which an Integer field
     * would drop to 12345.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bank_account_number")
    private String bankAccountNumber;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bank_account_name")
    private String bankAccountName;

    /**
     * Returns null when the employee_name key was absent from the JSON.
     */
    public String getEmployeeName() {
        return employeeName;
    }
}
