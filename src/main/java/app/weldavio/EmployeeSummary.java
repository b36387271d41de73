/*
 * Holds an employee record bound field by field from snake_case JSON keys. It mirrors the employee
 * fields of hr4 Employee2 but has no nested department or position. Approvals embed it, and only
 * the name is exposed; every other field is filled by Gson but unread here. It implements
 * Serializable, which Java serialization of a DocumentApproval holding it requires.
 */
package app.weldavio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmployeeSummary implements Serializable {

    /**
     * Boxed fields become null when a key is missing or null, so any unboxing needs a null check
     * first.
     */
    @Expose
    @SerializedName("id_bank_code")
    private Integer bankCode;
    @Expose
    @SerializedName("bank_branch_name")
    private String bankBranchName;
    @Expose
    @SerializedName("id_religion")
    private Integer religionId;
    @Expose
    @SerializedName("id_blood_type")
    private Integer bloodTypeId;
    @Expose
    @SerializedName("id_office_location")
    private Integer officeLocationId;
    @Expose
    @SerializedName("id_payment_method")
    private Integer paymentMethodId;
    /**
     * A text field, so a JSON number here is stored as its string form rather than rejected.
     */
    @Expose
    @SerializedName("auto_overtime_hour")
    private String autoOvertimeHour;
    /**
     * An integer flag, so a JSON true or false here makes parsing fail.
     */
    @Expose
    @SerializedName("is_auto_absence")
    private Integer autoAbsence;
    @Expose
    @SerializedName("id_pph_office_type")
    private Integer pphOfficeTypeId;
    @Expose
    @SerializedName("leave_balance")
    private Integer leaveBalance;
    /**
     * Object fields keep the JSON shape as Gson builds it: null, a String, a Double for numbers or
     * a map for objects.
     */
    @Expose
    @SerializedName("id_tax_employee_group")
    private Object taxEmployeeGroupId;
    @Expose
    @SerializedName("fingerprint_code")
    private String fingerprintCode;
    @Expose
    @SerializedName("id_tax_calc_type")
    private Integer taxCalcTypeId;
    @Expose
    @SerializedName("employee_data_access")
    private Object employeeDataAccess;
    @Expose
    @SerializedName("personal_email")
    private Object personalEmail;
    @Expose
    @SerializedName("id_sub_district")
    private Integer subDistrictId;
    @Expose
    @SerializedName("postal_code")
    private String postalCode;
    @Expose
    @SerializedName("id_citizen")
    private Integer citizenId;
    @Expose
    @SerializedName("hobby")
    private Object hobby;
    @Expose
    @SerializedName("employee_address_home")
    private Object homeAddress;
    @Expose
    @SerializedName("id_sub_district_home")
    private Object homeSubDistrictId;
    @Expose
    @SerializedName("postal_code_home")
    private Object homePostalCode;
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * The value read by getName; it is null if the JSON lacks "employee_name".
     */
    @Expose
    @SerializedName("employee_name")
    private String name;
    @Expose
    @SerializedName("employee_description")
    private Object description;
    @Expose
    @SerializedName("is_active")
    private Integer active;
    @Expose
    @SerializedName("employee_code")
    private String code;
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
     * Dates are plain strings, and no format check happens during parsing.
     */
    @Expose
    @SerializedName("birth_date")
    private String birthDate;
    @Expose
    @SerializedName("employee_address")
    private String address;
    @Expose
    @SerializedName("phone_no")
    private String phoneNo;
    @Expose
    @SerializedName("handphone_no")
    private String handphoneNo;
    @Expose
    @SerializedName("employee_email")
    private String email;
    @Expose
    @SerializedName("employee_photo")
    private String photo;
    @Expose
    @SerializedName("join_date")
    private String joinDate;
    /**
     * Unlike join_date this field is Object, so a null or a non-string value is accepted without
     * failing.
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
     * Account numbers are text, so leading zeros sent in a string survive, and a JSON number is
     * stored as its string form.
     */
    @Expose
    @SerializedName("bank_account_number")
    private String bankAccountNumber;
    @Expose
    @SerializedName("bank_account_name")
    private String bankAccountName;

    public String getName() {
        return name;
    }
}
