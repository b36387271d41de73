/*
 * Carries an employee profile decoded by Gson and reached through DocumentApproval.getEmployee.
 * Each JSON key maps to a private field through its SerializedName annotation, and Gson fills the
 * fields by reflection, so no setters are needed; only the display name has a getter. The class is
 * Serializable, which Java serialization of an enclosing DocumentApproval requires.
 */
package app.approval2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Employee implements java.io.Serializable{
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
    @SerializedName("auto_overtime_hour")
    @Expose
    private Integer autoOvertimeHour;
    /**
     * Flags such as is_auto_absence and is_active arrive as integers rather than booleans and are
     * boxed, so an absent key gives null, and unboxing that null throws NullPointerException.
     */
    @SerializedName("is_auto_absence")
    @Expose
    private Integer isAutoAbsence;
    /**
     * Object fields take whatever JSON value is sent: Gson decodes a number into a Double, text
     * into a String and a nested object into a map, so their runtime type depends on the payload.
     */
    @SerializedName("id_pph_office_type")
    @Expose
    private Object idPphOfficeType;
    @SerializedName("leave_balance")
    @Expose
    private Integer leaveBalance;
    @SerializedName("id_tax_employee_group")
    @Expose
    private Object idTaxEmployeeGroup;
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
     * Birth and join dates are kept as unparsed strings, while resign_date is an Object like the
     * other loosely typed fields.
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

    public String getEmployeeName(){
        return employeeName;
    }
}
