/*
 * Gson model of one office_location_attendance entry, combining an office location's details, the
 * employee's record fields and the employee's address list. Many getters share one field:
 * getRadius and getMaxAbsenceDistance both return max_absence_distance, and getAddresses,
 * getLocations and getEmployeeLocations all return the same list. Only two getters derive a value.
 * getOfficeLocationIdText turns the office location id into text, and getIsFlexible parses
 * flexible_office into an Integer. Fields typed Object take whatever JSON shape arrives, which
 * Gson fills with its generic form: String, Double, Map or List.
 */
package app.attendance2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model for office-location attendance data associated with an employee.
 */
public class EmployeeOffice {
    @SerializedName("id")
    @Expose
    private Integer recordId;
    @SerializedName("id_office_location")
    @Expose
    private Integer officeLocationId;
    @SerializedName("id_employee")
    @Expose
    private Integer employeeId;
    @SerializedName("office_name")
    @Expose
    private String officeName;
    @SerializedName("office_code")
    @Expose
    private String officeCode;
    @SerializedName("office_address")
    @Expose
    private String officeAddress;
    @SerializedName("office_description")
    @Expose
    private String officeDescription;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("geo_location")
    @Expose
    private String geoLocation;
    /**
     * Typed Object, so a numeric id_city arrives as a Double, and an absent or JSON null value
     * stays null.
     */
    @SerializedName("id_city")
    @Expose
    private Object cityId;
    @SerializedName("id_parent")
    @Expose
    private Object parentId;
    /**
     * Read through both getMaxAbsenceDistance and getRadius, so a change to this field affects
     * both.
     */
    @SerializedName("max_absence_distance")
    @Expose
    private Integer maxAbsenceDistance;
    @SerializedName("employee_name")
    @Expose
    private String employeeName;
    @SerializedName("employee_description")
    @Expose
    private Object employeeDescription;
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
    @SerializedName("resign_date")
    @Expose
    private String resignDate;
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
    @SerializedName("id_blood_type")
    @Expose
    private Integer bloodTypeId;
    @SerializedName("id_payment_method")
    @Expose
    private Integer paymentMethodId;
    @SerializedName("auto_overtime_hour")
    @Expose
    private Object autoOvertimeHour;
    @SerializedName("is_auto_absence")
    @Expose
    private Integer isAutoAbsence;
    @SerializedName("id_pph_office_type")
    @Expose
    private Object pphOfficeTypeId;
    @SerializedName("leave_balance")
    @Expose
    private Integer leaveBalance;
    /**
     * Kept as text. getIsFlexible parses it, so a non-numeric value here makes that getter throw
     * NumberFormatException, while getFlexible and getFlexibleOffice return it unchanged.
     */
    @SerializedName("flexible_office")
    @Expose
    private String flexibleOffice;
    /**
     * Exposed through getMaxDistanceHome, and home_active below through getHomeActive. Both sit
     * alongside the address list of EmployeeLocation entries.
     */
    @SerializedName("max_distance_home")
    @Expose
    private Integer maxDistanceHome;
    @SerializedName("home_active")
    @Expose
    private Integer homeActive;
    /**
     * Stays null when the address key is missing, so callers of getAddresses, getLocations or
     * getEmployeeLocations must handle null as well as an empty list.
     */
    @SerializedName("address")
    @Expose
    private List<EmployeeLocation> addresses = null;

    public List<EmployeeLocation> getAddresses() {
        return addresses;
    }

    public String getFlexibleOffice() {
        return flexibleOffice;
    }

    public String getGeoLocation() {
        return geoLocation;
    }

    public Integer getHomeActive() {
        return homeActive;
    }

    /**
     * Returns the raw Integer. getOfficeLocationIdText gives the same value as text.
     */
    public Integer getOfficeLocationId() {
        return officeLocationId;
    }

    public Integer getMaxAbsenceDistance() {
        return maxAbsenceDistance;
    }

    public Integer getMaxDistanceHome() {
        return maxDistanceHome;
    }

    public String getOfficeName() {
        return officeName;
    }

    /**
     * The office location's id as text, the value LocationService sends as id_office_location_in
     * and id_office_location_out; the address text is getOfficeAddress.
     */
    public String getOfficeLocationIdText() {
        // A null id gives null rather than the four-letter text that String.valueOf would produce.
        // An id of 12 gives "12".
        return officeLocationId == null ? null : officeLocationId.toString();
    }

    public String getOfficeAddress() {
        return officeAddress;
    }

    public String getGeoCoordinate() {
        return geoLocation;
    }

    public String getName() {
        return officeName;
    }

    public String getFlexible() {
        return flexibleOffice;
    }

    /**
     * flexible_office as a number: "1" is a flexible office.
     */
    public Integer getIsFlexible() {
        // Integer.valueOf parses base-10 text, so "1" gives 1 and "0" gives 0. Text with spaces or
        // letters throws NumberFormatException, and a null field is passed through as null.
        return flexibleOffice == null ? null : Integer.valueOf(flexibleOffice);
    }

    /**
     * Same value as getMaxAbsenceDistance.
     */
    public Integer getRadius() {
        return maxAbsenceDistance;
    }

    public List<EmployeeLocation> getLocations() {
        return addresses;
    }

    public List<EmployeeLocation> getEmployeeLocations() {
        return addresses;
    }
}
