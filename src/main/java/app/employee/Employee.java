/*
 * Gson binding target for one employee record; EmployeePage collects these from its data array,
 * and EmployeeResponse wraps that page. Each field takes the JSON key named in its
 * @SerializedName, and a key missing from the JSON leaves its field null. Only five fields have
 * getters, so the rest are filled by Gson's reflection and have no accessor here.
 */
package app.employee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Employee {

    @SerializedName("id_department")
    @Expose
    private Integer departmentId;
    @SerializedName("id_position")
    @Expose
    private Integer positionId;
    @SerializedName("id_job_level")
    @Expose
    private Integer jobLevelId;
    @SerializedName("id_job_grade")
    @Expose
    private Integer jobGradeId;
    @SerializedName("id_gender")
    @Expose
    private Integer genderId;
    @SerializedName("id_religion")
    @Expose
    private Integer religionId;
    /**
     * Typed Object, so Gson keeps whatever JSON arrives as is: null stays null, a number becomes a
     * Double, a string a String, and an object a map.
     */
    @SerializedName("id_blood_type")
    @Expose
    private Object bloodTypeId;
    @SerializedName("id_employee_status")
    @Expose
    private Integer employeeStatusId;
    @SerializedName("id_office_location")
    @Expose
    private Integer officeLocationId;
    @SerializedName("id_tax_status")
    @Expose
    private Integer taxStatusId;
    @SerializedName("id_employee_type")
    @Expose
    private Integer employeeTypeId;
    @SerializedName("id_payment_method")
    @Expose
    private Integer paymentMethodId;
    @SerializedName("id_bank_code")
    @Expose
    private Integer bankCodeId;
    @SerializedName("bank_account_number")
    @Expose
    private String bankAccountNumber;
    @SerializedName("bank_account_name")
    @Expose
    private String bankAccountName;
    @SerializedName("bank_branch_name")
    @Expose
    private String bankBranchName;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("employee_code")
    @Expose
    private String employeeCode;
    @SerializedName("employee_name")
    @Expose
    private String employeeName;
    @SerializedName("birth_place")
    @Expose
    private String birthPlace;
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
    /**
     * Like bloodTypeId, an Object field, so the photo's JSON shape is not fixed here.
     */
    @SerializedName("employee_photo")
    @Expose
    private Object employeePhoto;
    @SerializedName("join_date")
    @Expose
    private String joinDate;
    /**
     * Object as well, so a null or a date string both bind without error.
     */
    @SerializedName("resign_date")
    @Expose
    private Object resignDate;
    @SerializedName("employee_description")
    @Expose
    private String employeeDescription;
    /**
     * Held as an Integer flag, not a Boolean, so a JSON true or false here would fail to bind.
     */
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    /**
     * Kept as text; the hour value is not parsed into a number here.
     */
    @SerializedName("auto_overtime_hour")
    @Expose
    private String autoOvertimeHour;
    @SerializedName("is_auto_absence")
    @Expose
    private Integer isAutoAbsence;
    @SerializedName("department_name")
    @Expose
    private String departmentName;
    @SerializedName("position_name")
    @Expose
    private String positionName;
    @SerializedName("job_level_name")
    @Expose
    private String jobLevelName;
    @SerializedName("office_location_name")
    @Expose
    private String officeLocationName;
    /**
     * A String field, so it holds any JSON text unparsed; a nested JSON object under this key
     * would fail to bind instead.
     */
    @SerializedName("data_json")
    @Expose
    private String dataJson;
    /**
     * The five route fields hold strings from the response and are not used to build requests
     * here.
     */
    @SerializedName("employee_contract_period_route")
    @Expose
    private String contractPeriodRoute;
    @SerializedName("employee_family_route")
    @Expose
    private String familyRoute;
    @SerializedName("employee_education_route")
    @Expose
    private String educationRoute;
    @SerializedName("employee_work_experience_route")
    @Expose
    private String workExperienceRoute;
    @SerializedName("employee_identity_card_route")
    @Expose
    private String identityCardRoute;
    /**
     * The element type is Object, so each entry arrives as a Gson map or primitive, not as a typed
     * class. The null initializer stays when the key is absent.
     */
    @SerializedName("contract")
    @Expose
    private List<Object> contracts = null;
    @SerializedName("family")
    @Expose
    private List<Object> families = null;
    @SerializedName("education")
    @Expose
    private List<Object> educations = null;
    @SerializedName("work_experience")
    @Expose
    private List<Object> workExperiences = null;
    @SerializedName("identity_card")
    @Expose
    private List<Object> identityCards = null;

    public String getDepartmentName() {
        return departmentName;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    /**
     * Returns the boxed value, so a missing id gives null; unboxing it to int would throw.
     */
    public Integer getId() {
        return id;
    }

    public String getJobLevelName() {
        return jobLevelName;
    }
}
