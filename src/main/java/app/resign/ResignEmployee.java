/*
 * Full employee record nested in each approval step, mirroring the employee JSON object with
 * personal, organisational, payroll and bank fields. Gson writes all of them, but only
 * employeeName is read back through a getter. The rest are simply carried along, including through
 * Java serialization of the enclosing PelvaTra.
 */
package app.resign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Must stay Serializable because PelvaTra holds it as a field; with no serialVersionUID, any field
 * change alters the computed one.
 */
public class ResignEmployee implements Serializable {

    @Expose
    @SerializedName("id_bank_code")
    private Integer idBankCode;
    @Expose
    @SerializedName("bank_branch_name")
    private String bankBranchName;
    @Expose
    @SerializedName("id_religion")
    private Integer idReligion;
    /**
     * Object-typed ids decode by JSON shape, so a number becomes a Double (3 reads as 3.0), and
     * casting it to Integer throws ClassCastException.
     */
    @Expose
    @SerializedName("id_blood_type")
    private Object idBloodType;
    @Expose
    @SerializedName("id_office_location")
    private Integer idOfficeLocation;
    @Expose
    @SerializedName("id_payment_method")
    private Integer idPaymentMethod;
    @Expose
    @SerializedName("auto_overtime_hour")
    private String autoOvertimeHour;
    /**
     * Integer flags such as this and is_active are null when the key is missing, so unboxing one
     * to int without a check throws NullPointerException.
     */
    @Expose
    @SerializedName("is_auto_absence")
    private Integer isAutoAbsence;
    @Expose
    @SerializedName("id_pph_office_type")
    private Object idPphOfficeType;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("employee_name")
    private String employeeName;
    @Expose
    @SerializedName("employee_description")
    private String employeeDescription;
    @Expose
    @SerializedName("is_active")
    private Integer isActive;
    @Expose
    @SerializedName("employee_code")
    private String employeeCode;
    @Expose
    @SerializedName("id_department")
    private Integer idDepartment;
    @Expose
    @SerializedName("id_position")
    private Integer idPosition;
    @Expose
    @SerializedName("birth_place")
    private String birthPlace;
    /**
     * Dates such as birth_date and join_date stay unparsed strings, in whatever format the JSON
     * carries.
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
     * Object, unlike join_date, so a JSON null or a string both decode here without a fixed type.
     */
    @Expose
    @SerializedName("resign_date")
    private Object resignDate;
    @Expose
    @SerializedName("id_job_level")
    private Integer idJobLevel;
    @Expose
    @SerializedName("id_job_grade")
    private Integer idJobGrade;
    @Expose
    @SerializedName("id_gender")
    private Integer idGender;
    @Expose
    @SerializedName("id_employee_status")
    private Integer idEmployeeStatus;
    @Expose
    @SerializedName("id_tax_status")
    private Integer idTaxStatus;
    @Expose
    @SerializedName("id_employee_type")
    private Integer idEmployeeType;
    @Expose
    @SerializedName("bank_account_number")
    private String bankAccountNumber;
    @Expose
    @SerializedName("bank_account_name")
    private String bankAccountName;

    /**
     * Null if employee_name is absent.
     */
    public String getEmployeeName() {
        return employeeName;
    }
}
