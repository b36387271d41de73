/*
 * Gson model of the employee who acted on an approval step, held in ApprovalTransaction's employee
 * field. It implements Serializable, which Java serialization of an ApprovalTransaction needs for
 * this nested object. Only employee_name has a getter, so the other fields are filled from JSON
 * but cannot be reached through this class.
 */
package app.pelvatra;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmployeeDetail implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer employeeId;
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
    @SerializedName("birth_date")
    @Expose
    private String birthDate;
    /**
     * Typed String here but Object in EmployeeOffice. If the JSON sends an object or array under
     * this key, Gson stops the whole parse with a JsonSyntaxException.
     */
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
    /**
     * Typed Object, so a URL string, a nested object or null are all accepted without a parse
     * error.
     */
    @SerializedName("employee_photo")
    @Expose
    private Object employeePhoto;
    @SerializedName("id_job_level")
    @Expose
    private Integer jobLevelId;
    @SerializedName("id_job_grade")
    @Expose
    private Integer jobGradeId;
    @SerializedName("id_gender")
    @Expose
    private Integer genderId;
    @SerializedName("join_date")
    @Expose
    private String joinDate;
    /**
     * Typed Object here, while EmployeeOffice types the same key as String. Values taken from the
     * two classes need conversion before they can be compared.
     */
    @SerializedName("resign_date")
    @Expose
    private Object resignDate;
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
    @SerializedName("id_bank_code")
    @Expose
    private Integer bankCodeId;
    @SerializedName("bank_branch_name")
    @Expose
    private String bankBranchName;
    @SerializedName("id_religion")
    @Expose
    private Integer religionId;
    /**
     * Typed Object, unlike the Integer ids around it, so a numeric blood type arrives as a Double,
     * for example 2 becomes 2.0.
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
     * Text here but Object in EmployeeOffice for the same key.
     */
    @SerializedName("auto_overtime_hour")
    @Expose
    private String autoOvertimeHour;
    @SerializedName("is_auto_absence")
    @Expose
    private Integer isAutoAbsence;
    @SerializedName("id_pph_office_type")
    @Expose
    private Object pphOfficeTypeId;
    /**
     * @return employee name.
     */
    public String getEmployeeName() {
        return employeeName;
    }

}
