/*
 * Employee record nested in each ApprovalRecord, mapped by Gson from JSON keys that often differ
 * from the field names, for example employee_address into address and employee_email into email.
 * Only getEmployeeName is exposed, giving the approver's name.
 */
package app.overtime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so that an ApprovalRecord holding it can be serialized; the Object-typed
 * fields then hold the values Gson builds for JSON (Double, String, lists, maps), which are
 * themselves serializable.
 */
public class Employee implements Serializable {

    /**
     * The JSON key is id_bank_code but the field is bankCode; renaming the field keeps the
     * mapping, while editing the SerializedName string would stop it being filled.
     */
    @SerializedName("id_bank_code")
    @Expose
    private Integer bankCode;
    @SerializedName("bank_branch_name")
    @Expose
    private String bankBranchName;
    @SerializedName("id_religion")
    @Expose
    private Integer religionId;
    /**
     * Object rather than Integer, so a numeric value arrives as a Double, not an Integer.
     */
    @SerializedName("id_blood_type")
    @Expose
    private Object bloodTypeId;
    @SerializedName("id_office_location")
    @Expose
    private Integer officeLocationId;
    @SerializedName("id_payment_method")
    @Expose
    private Integer paymentMethodId;
    /**
     * A String, not a number; the text is stored as received.
     */
    @SerializedName("auto_overtime_hour")
    @Expose
    private String autoOvertimeHour;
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
    private String employeeDescription;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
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
     * Dates are Strings here with no parsing.
     */
    @SerializedName("birth_date")
    @Expose
    private String birthDate;
    @SerializedName("employee_address")
    @Expose
    private String address;
    @SerializedName("phone_no")
    @Expose
    private String phoneNo;
    @SerializedName("handphone_no")
    @Expose
    private String handphoneNo;
    @SerializedName("employee_email")
    @Expose
    private String email;
    @SerializedName("employee_photo")
    @Expose
    private Object photo;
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
