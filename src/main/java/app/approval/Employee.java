/*
 * Describes an employee record as Gson decodes it from JSON, with each field filled from the key
 * in its @SerializedName and left null when that key is absent. Only the name can be read back,
 * through getEmployeeName. The other fields are still decoded and kept, so they travel along when
 * the object goes through Java serialization inside ApprovalDocument.
 */
package app.approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Employee implements Serializable
{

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
 * Kept as Integer rather than boolean, so the JSON must carry a whole number here. Gson rejects a
 * decimal such as 1.5 with a syntax error, while a null or missing key leaves the field null.
 */
@SerializedName("is_auto_absence")
@Expose
private Integer isAutoAbsence;
@SerializedName("id_pph_office_type")
@Expose
private Object pphOfficeTypeId;
@SerializedName("leave_balance")
@Expose
private Integer leaveBalance;
@SerializedName("id_tax_employee_group")
@Expose
private Object taxEmployeeGroupId;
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
private Integer departmentId;
@SerializedName("id_position")
@Expose
private Integer positionId;
@SerializedName("birth_place")
@Expose
private String birthPlace;
/**
 * Dates arrive as plain strings and are never parsed here. Their format is whatever the JSON
 * supplies, so any comparison or arithmetic must parse them first.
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
private String employeePhoto;
@SerializedName("join_date")
@Expose
private String joinDate;
/**
 * Unlike joinDate this is typed Object, so a null or non-string value from the JSON is accepted as
 * is instead of failing against a String type.
 */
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
