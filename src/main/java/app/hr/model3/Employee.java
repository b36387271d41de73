/*
 * Gson model of one employee record: each @SerializedName field receives the matching snake_case
 * JSON key, and the nested objects (department, gender, job grade and level, position, tax status,
 * citizen, both sub-districts, education, spouse and the address list) are parsed into their own
 * model classes. Getters return a field as it is, or turn an Object-typed field into text while
 * keeping null as null. BirthDetail and BankInfo are inner views built fresh on each call that
 * read this instance's fields directly, so they show the values the fields hold when read.
 */
package app.hr.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson rejects a class whose fields declare the same serialized name twice, so a new field here
 * needs a key not already used in this class. Nested classes such as Spouse have their own key
 * set, which is why Spouse can reuse id and phone_no.
 */
public class Employee {

    @Expose
    @SerializedName("id_religion")
    private Integer idReligion;
    @Expose
    @SerializedName("id_blood_type")
    private Integer idBloodType;
    @Expose
    @SerializedName("id_office_location")
    private Integer idOfficeLocation;
    @Expose
    @SerializedName("id_payment_method")
    private Integer idPaymentMethod;
    @Expose
    @SerializedName("auto_overtime_hour")
    private String autoOvertimeHour;
    @Expose
    @SerializedName("is_auto_absence")
    private Integer isAutoAbsence;
    @Expose
    @SerializedName("id_pph_office_type")
    private Integer idPphOfficeType;
    @Expose
    @SerializedName("leave_balance")
    private Integer leaveBalance;
    @Expose
    @SerializedName("id_tax_employee_group")
    private Object idTaxEmployeeGroup;
    @Expose
    @SerializedName("fingerprint_code")
    private String fingerprintCode;
    @Expose
    @SerializedName("id_tax_calc_type")
    private Integer idTaxCalcType;
    @Expose
    @SerializedName("employee_data_access")
    private String employeeDataAccess;
    @Expose
    @SerializedName("personal_email")
    private String personalEmail;
    @Expose
    @SerializedName("id_sub_district")
    private Integer idSubDistrict;
    @Expose
    @SerializedName("postal_code")
    private String postalCode;
    @Expose
    @SerializedName("id_citizen")
    private Integer idCitizen;
    @Expose
    @SerializedName("hobby")
    private String hobby;
    @Expose
    @SerializedName("employee_address_home")
    private String employeeAddressHome;
    @Expose
    @SerializedName("id_sub_district_home")
    private Integer idSubDistrictHome;
    @Expose
    @SerializedName("postal_code_home")
    private String postalCodeHome;
    @Expose
    @SerializedName("modify_date")
    private String modifyDate;
    @Expose
    @SerializedName("employee_update_status")
    private String employeeUpdateStatus;
    /**
     * Typed Object, so Gson stores whatever JSON value arrives: null, a String, a Double for any
     * number, or a map or list. getCity turns it into text.
     */
    @Expose
    @SerializedName("city")
    private Object city;
    /**
     * Filled from the nested department object, while idDepartment is a separate flat key. The two
     * are parsed independently and nothing here keeps them equal.
     */
    @Expose
    @SerializedName("department")
    private Department department;
    @Expose
    @SerializedName("gender")
    private GenderParameter gender;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("job_grade")
    private JobGrade jobGrade;
    @Expose
    @SerializedName("employee_name")
    private String employeeName;
    @Expose
    @SerializedName("job_level")
    private JobLevel jobLevel;
    @Expose
    @SerializedName("employee_description")
    private Object employeeDescription;
    @Expose
    @SerializedName("position")
    private Position position;
    @Expose
    @SerializedName("is_active")
    private Integer isActive;
    /**
     * getTaxStatus does not return this nested object; it returns the flat taxStatusName string
     * instead.
     */
    @Expose
    @SerializedName("tax_status")
    private TaxStatusParameter taxStatus;
    @Expose
    @SerializedName("employee_code")
    private String employeeCode;
    /**
     * Parsed as a generic Parameter. idCitizen is a separate flat key filled on its own.
     */
    @Expose
    @SerializedName("citizen")
    private Parameter citizen;
    @Expose
    @SerializedName("id_department")
    private Integer idDepartment;
    @Expose
    @SerializedName("sub_district")
    private SubDistrict subDistrict;
    @Expose
    @SerializedName("id_position")
    private Integer idPosition;
    @Expose
    @SerializedName("sub_district_home")
    private SubDistrictHome subDistrictHome;
    @Expose
    @SerializedName("birth_place")
    private String birthPlace;
    @Expose
    @SerializedName("blood_type_name")
    private String bloodTypeName;
    @Expose
    @SerializedName("birth_date")
    private String birthDate;
    @Expose
    @SerializedName("religion_name")
    private String religionName;
    @Expose
    @SerializedName("employee_address")
    private String employeeAddress;
    @Expose
    @SerializedName("phone_no")
    private String phoneNo;
    @Expose
    @SerializedName("home_active")
    private String homeActive;
    @Expose
    @SerializedName("handphone_no")
    private String handphoneNo;
    @Expose
    @SerializedName("max_distance_home")
    private String maxDistanceHome;
    @Expose
    @SerializedName("employee_email")
    private String employeeEmail;
    @Expose
    @SerializedName("employee_photo")
    private String employeePhoto;
    @Expose
    @SerializedName("join_date")
    private String joinDate;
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
    /**
     * Elements are untyped, so Gson builds each contract period as a map for a JSON object. The
     * field stays null when the key is absent or null.
     */
    @Expose
    @SerializedName("contract_periods")
    private List<Object> contractPeriods = null;
    @Expose
    @SerializedName("bank_account_number")
    private String bankAccountNumber;
    @Expose
    @SerializedName("bank_account_name")
    private String bankAccountName;
    @Expose
    @SerializedName("id_bank_code")
    private Integer idBankCode;
    @Expose
    @SerializedName("bank_branch_name")
    private String bankBranchName;
    /**
     * Read from the JSON key address and returned by getAddresses. It is a list and differs from
     * the single employee_address string that getAddress returns.
     */
    @Expose
    @SerializedName("address")
    private List<EmployeeAddress> address = null;

    /**
     * Returns the parsed list itself rather than a copy, so changing it changes this employee. It
     * can be null, so check it before iterating.
     */
    public List<EmployeeAddress> getAddresses() {
        return address;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public String getBloodTypeName() {
        return bloodTypeName;
    }

    public Parameter getCitizen() {
        return citizen;
    }

    public String getEmployeeAddress() {
        return employeeAddress;
    }

    public String getEmployeeAddressHome() {
        return employeeAddressHome;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEmployeeUpdateStatus() {
        return employeeUpdateStatus;
    }

    public GenderParameter getGender() {
        return gender;
    }

    public String getHandphoneNo() {
        return handphoneNo;
    }

    public String getHobby() {
        return hobby;
    }

    public String getHomeActive() {
        return homeActive;
    }

    public Integer getIdBloodType() {
        return idBloodType;
    }

    public Integer getIdReligion() {
        return idReligion;
    }

    public String getMaxDistanceHome() {
        return maxDistanceHome;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getPersonalEmail() {
        return personalEmail;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getPostalCodeHome() {
        return postalCodeHome;
    }

    public String getReligionName() {
        return religionName;
    }

    /**
     * Returns the sub_district object; getSubDistrictHome returns the separate sub_district_home
     * one. Either is null when its key is missing.
     */
    public SubDistrict getSubDistrict() {
        return subDistrict;
    }

    public SubDistrictHome getSubDistrictHome() {
        return subDistrictHome;
    }

    // The members below are what the dashboard's profile sync reads (dashboard/DashboardFragment).

    @Expose
    @SerializedName("level_name")
    private String levelName;
    /**
     * The flat grade_name string is what getGrade returns. JobGrade's own grade_name is typed
     * Object and is not used by getGrade.
     */
    @Expose
    @SerializedName("grade_name")
    private String gradeName;
    @Expose
    @SerializedName("position_code")
    private String positionCode;
    @Expose
    @SerializedName("tax_status_name")
    private String taxStatusName;
    @Expose
    @SerializedName("bank_code_name")
    private String bankCodeName;
    @Expose
    @SerializedName("nickname")
    private String nickname;
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * getMaritalStatus hands this back raw, so callers must cope with any JSON type here,
     * including a Double or a map.
     */
    @Expose
    @SerializedName("marital_status")
    private Object maritalStatus;
    @Expose
    @SerializedName("ethnicity")
    private String ethnicity;
    @Expose
    @SerializedName("branch")
    private String branch;
    @Expose
    @SerializedName("subsidiary")
    private String subsidiary;
    /**
     * Parsed into the static nested Education class from the education object.
     */
    @Expose
    @SerializedName("education")
    private Education education;
    @Expose
    @SerializedName("spouse")
    private Spouse spouse;

    /**
     * An alias that returns the same employee_code value as getEmployeeCode.
     */
    public String getEmployeeNo() {
        return employeeCode;
    }

    /**
     * No splitting is done: getFirstName and getFullName both return the whole employee_name
     * string unchanged.
     */
    public String getFirstName() {
        return employeeName;
    }

    public String getFullName() {
        return employeeName;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Returns the same phone_no value as getPhoneNo. handphone_no is a separate field.
     */
    public String getPhone() {
        return phoneNo;
    }

    /**
     * Returns the single employee_address string, not the address list from getAddresses.
     */
    public String getAddress() {
        return employeeAddress;
    }

    /**
     * The null check matters because String.valueOf on a null Object gives the text "null"; with
     * the check, a missing city stays null. A city sent as the number 12 comes back as "12.0",
     * because Gson reads untyped numbers as Double.
     */
    public String getCity() {
        return city == null ? null : String.valueOf(city);
    }

    public String getJoinDate() {
        return joinDate;
    }

    /**
     * Built from resign_date with the same null rule as getCity. A date sent as a string passes
     * through unchanged.
     */
    public String getEndDate() {
        return resignDate == null ? null : String.valueOf(resignDate);
    }

    /**
     * Employee-level status string. It is unrelated to the Boolean status on EmployeeResponse.
     */
    public String getStatus() {
        return status;
    }

    public Object getMaritalStatus() {
        return maritalStatus;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public String getBranch() {
        return branch;
    }

    public String getSubsidiary() {
        return subsidiary;
    }

    /**
     * Returns the flat level_name key, not anything from the nested JobLevel object.
     */
    public String getLevel() {
        return levelName;
    }

    public String getGrade() {
        return gradeName;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public String getTaxStatus() {
        return taxStatusName;
    }

    public Education getEducation() {
        return education;
    }

    public Spouse getSpouse() {
        return spouse;
    }

    /** Birth date and place, as the sync reads them together. */
    public BirthDetail getBirthDetail() {
        // Each call builds a new view bound to this employee and copies nothing, so its getters
        // read birthDate and birthPlace at the moment they are called.
        return new BirthDetail();
    }

    /** The employee's bank account, as the sync reads it together. */
    public BankInfo getBankInfo() {
        // Each call builds a new BankInfo backed by this employee's fields, so a kept instance
        // shows the values those fields hold when it is read.
        return new BankInfo();
    }

    /**
     * A non-static inner class, so an instance can exist only through an Employee and reads that
     * Employee's fields. Gson never fills it, because no field has this type.
     */
    public class BirthDetail {
        public String getBirthDate() {
            return birthDate;
        }

        public String getBirthPlace() {
            return birthPlace;
        }

        /**
         * No field backs this value and it returns null in every case, so callers must treat a
         * null country as normal.
         */
        public String getBirthCountry() {
            return null;
        }
    }

    /**
     * Gathers bank values that sit under separate flat keys: bank_code_name, bank_branch_name,
     * bank_account_number, id_bank_code and bank_account_name.
     */
    public class BankInfo {
        public String getBankName() {
            return bankCodeName;
        }

        public String getBankBranch() {
            return bankBranchName;
        }

        public String getBankAccount() {
            return bankAccountNumber;
        }

        /**
         * Turns the numeric id_bank_code into text, so 14 becomes "14". A null id stays null
         * instead of becoming "null".
         */
        public String getBankCode() {
            return idBankCode == null ? null : String.valueOf(idBankCode);
        }

        public String getAccountHolder() {
            return bankAccountName;
        }

        /**
         * This getter and the next two have no backing field and return null for every employee.
         */
        public String getTaxNumber() {
            return null;
        }

        public String getAccountType() {
            return null;
        }

        public String getPayrollAccount() {
            return null;
        }
    }

    /**
     * Static, so it needs no enclosing Employee and Gson can construct it directly from the
     * education object. education_level is Object, so any JSON type is accepted there.
     */
    public static class Education {
        @Expose
        @SerializedName("education_level")
        private Object educationLevel;
        @Expose
        @SerializedName("education_name")
        private String educationName;

        public Object getEducationLevel() {
            return educationLevel;
        }

        public String getEducationName() {
            return educationName;
        }
    }

    /**
     * Keys here are relative to the spouse object, so id, name, address and phone_no do not clash
     * with Employee's own keys. The spouse prefix on the field names tells them apart in Java.
     */
    public static class Spouse {
        @Expose
        @SerializedName("id")
        private Object spouseId;
        @Expose
        @SerializedName("name")
        private Object spouseName;
        @Expose
        @SerializedName("birth_place")
        private String spouseBirthPlace;
        @Expose
        @SerializedName("birth_date")
        private String spouseBirthDate;
        @Expose
        @SerializedName("address")
        private Object spouseAddress;
        @Expose
        @SerializedName("job")
        private String spouseJob;
        /**
         * Mapped from phone_no and typed Object, so a number here arrives as a Double.
         * getSpouseMobile returns it raw.
         */
        @Expose
        @SerializedName("phone_no")
        private Object spouseMobile;
        @Expose
        @SerializedName("email")
        private String spouseEmail;

        public Object getSpouseId() {
            return spouseId;
        }

        public Object getSpouseName() {
            return spouseName;
        }

        public String getSpouseBirthPlace() {
            return spouseBirthPlace;
        }

        public String getSpouseBirthDate() {
            return spouseBirthDate;
        }

        public Object getSpouseAddress() {
            return spouseAddress;
        }

        public String getSpouseJob() {
            return spouseJob;
        }

        public Object getSpouseMobile() {
            return spouseMobile;
        }

        public String getSpouseEmail() {
            return spouseEmail;
        }
    }
}
