/*
 * Maps an employee record's snake_case JSON keys onto camelCase fields. DashboardData also uses
 * this type for its "Leaves_balance" object. Only leaveBalance has a getter.
 */
package app.hr.model4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Employee {

    /**
     * The Integer id fields hold numeric references. If one holds a fraction or a value outside
     * int range, Gson fails the whole parse with a JsonSyntaxException.
     */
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
    /**
     * Fields typed Object accept any JSON value. Gson turns a number into a Double, a string into
     * a String and an object into a map, and null stays null.
     */
    @SerializedName("auto_overtime_hour")
    @Expose
    private Object autoOvertimeHour;
    /**
     * The is_ flags are Integer rather than Boolean, so a JSON true or false here fails the parse
     * instead of being mapped.
     */
    @SerializedName("is_auto_absence")
    @Expose
    private Integer isAutoAbsence;
    @SerializedName("id_pph_office_type")
    @Expose
    private Object idPphOfficeType;
    /**
     * Kept as a String, so a balance sent as the number 12 arrives as the text "12" rather than as
     * an Integer.
     */
    @SerializedName("leave_balance")
    @Expose
    private String leaveBalance;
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
     * Dates stay as raw strings and no format is checked here, so whoever reads them must parse
     * them.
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
    @SerializedName("id_bank_code")
    @Expose
    private Integer idBankCode;
    @SerializedName("bank_branch_name")
    @Expose
    private String bankBranchName;

    public String getLeaveBalance() {
        return leaveBalance;
    }
}
