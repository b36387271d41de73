/*
 * Holds one employee record that Gson builds from a JSON object, with each field's SerializedName
 * giving the snake_case key it reads and writes. Scalar keys land in String, Integer, Boolean or
 * int fields, keys holding objects are parsed into other model2 types, and array keys into Lists.
 * Nothing in the class assigns the fields apart from the null initializers, so their values come
 * from Gson's reflection, and the getters return those stored values and references unchanged.
 * Keys absent from the JSON leave a field at its default, and JSON keys with no matching field are
 * skipped.
 */
package app.model2;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, which Gson calls before filling fields, so the "=
 * null" list initializers run first and are then overwritten wherever their keys are present.
 */
public class Employee {

	/**
	 * Every field carries Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation maps
	 * all of them; a field added without it would be silently dropped by such an instance but
	 * still mapped by a default Gson.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("id_religion")
	private String idReligion;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("id_blood_type")
	private String idBloodType;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("id_office_location")
	private String idOfficeLocation;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("id_payment_method")
	private String idPaymentMethod;
	
	
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("auto_overtime_hour")
	private String autoOvertimeHour;
	/**
	 * An Integer, not a Boolean, so the JSON must carry a number or numeric string under
	 * "is_auto_absence"; a JSON true or false makes Gson throw while parsing the whole Employee.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("is_auto_absence")
	private Integer isAutoAbsence;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("code")
	private String code;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("photo_path")
	private String photoPath;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("division_name")
	private String divisionName;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("sub_division_name")
	private String subDivisionName;
	/**
	 * Nested-object fields like this one are filled only when the JSON value is an object; a
	 * string or number under the key makes Gson fail with a syntax error, and a JSON null leaves
	 * the field null.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("bank_code")
	private ParameterSummary bankCode;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("blood_type")
	private ParameterRecord bloodType;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("city")
	private City city;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("department")
	private Department department;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("employee_status")
	private EmployeeStatus employeeStatus;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("employee_type")
	private EmployeeType employeeType;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("gender")
	private Parameter gender;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("job_grade")
	private Grade jobGrade;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("job_level")
	private Level jobLevel;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("office_location")
	private Office officeLocation;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("payment_method")
	private ParameterEntry paymentMethod;
	/**
	 * Boxed Integer, so an absent or null "id" leaves it null rather than 0, and unboxing the
	 * result of getId without a check throws NullPointerException.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("id")
	private Integer id;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("position")
	private PositionInfo position;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("employee_name")
	private String employeeName;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("employee_description")
	private String employeeDescription;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("religion")
	private ParameterSetting religion;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("is_active")
	private Integer isActive;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("tax_status")
	private ParamEntry taxStatus;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("employee_code")
	private String employeeCode;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("id_department")
	private Integer idDepartment;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("id_position")
	private Integer idPosition;
	/**
	 * Boxed Boolean, so a missing "default_password" key yields null from getDefaultPassword;
	 * Boolean.TRUE.equals on the result treats that case as false without unboxing.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("default_password")
	private Boolean defaultPassword;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("birth_place")
	private String birthPlace;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("personal_email")
	private String personalEmail;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("birth_date")
	private String birthDate;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("citizen_name")
	private String citizenName;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("employee_address")
	private String employeeAddress;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("hobby")
	private String hobby;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("phone_no")
	private String phoneNo;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("postal_code")
	private String postalCode;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("handphone_no")
	private String handphoneNo;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("postal_code_home")
	private String postalCodeHome;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("employee_email")
	private String employeeEmail;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("employee_address_home")
	private String employeeAddressHome;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("employee_photo")
	private String employeePhoto;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("sub_district")
	private SubDistrictInfo subDistrict;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("join_date")
	private String joinDate;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("sub_district_home")
	private SubDistrictDetail subDistrictHome;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("resign_date")
	private String resignDate;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("citizen")
	private ParamDetail citizen;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("id_job_level")
	private String idJobLevel;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("id_job_grade")
	private String idJobGrade;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("home_active")
	private String homeActive;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("id_gender")
	private Integer idGender;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("max_distance_home")
	private String maxDistanceHome;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("id_employee_status")
	private String idEmployeeStatus;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("id_tax_status")
	private String idTaxStatus;
	/**
	 * The only primitive field here, so a missing "id_employee_type" leaves it at 0, and a JSON
	 * null also leaves 0 because Gson does not write null into a primitive field; 0 therefore
	 * cannot be told apart from absent.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("id_employee_type")
	private int idEmployeeType;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("bank_account_number")
	private String bankAccountNumber;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("bank_account_name")
	private String bankAccountName;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("id_bank_code")
	private String idBankCode;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("bank_branch_name")
	private String bankBranchName;
	/**
	 * Elements are typed Object, so Gson builds each JSON object element as a map of key to value
	 * and each number as a Double, e.g. 7 becomes 7.0, instead of a model class.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("contract_periods")
	private List<Object> contractPeriods = null;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("educations")
	private List<Object> educations = null;
	/**
	 * Unlike the Object lists, each entry of "families" is parsed into an Employee2, so every
	 * array element must be a JSON object or null.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("families")
	private List<Employee2> families = null;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("identity_cards")
	private List<Object> identityCards = null;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("mutations")
	private List<Object> mutations = null;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("promotions")
	private List<Object> promotions = null;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("warning_letters")
	private List<Object> warningLetters = null;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("work_experiences")
	private List<Object> workExperiences = null;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("address")
	private List<EmployeeLocation> address = null;

	/**
	 * Getters return the field itself, so a missing key yields null, and a returned List is the
	 * same one Gson built; adding to or clearing it changes this Employee's data.
	 */
	public Level getJobLevel(){
		return this.jobLevel;
	}

	/**
	 * Dates here are kept as the raw JSON strings with no parsing or format check, so getJoinDate,
	 * getBirthDate and getResignDate return whatever text arrived, or null.
	 */
	public String getJoinDate(){
		return this.joinDate;
	}

	/**
	 * Returned as a string; any numeric use needs parsing by the caller, which fails on an empty
	 * or non-numeric value.
	 */
	public String getMaxDistanceHome(){
		return this.maxDistanceHome;
	}

	public Office getOfficeLocation(){
		return this.officeLocation;
	}

	public String getPersonalEmail(){
		return this.personalEmail;
	}

	public String getPhoneNo(){
		return this.phoneNo;
	}

	public String getPhotoPath(){
		return this.photoPath;
	}

	public PositionInfo getPosition(){
		return this.position;
	}

	public String getPostalCode(){
		return this.postalCode;
	}

	public String getPostalCodeHome(){
		return this.postalCodeHome;
	}

	public ParameterSetting getReligion(){
		return this.religion;
	}

	public String getResignDate(){
		return this.resignDate;
	}

	public SubDistrictInfo getSubDistrict(){
		return this.subDistrict;
	}

	public SubDistrictDetail getSubDistrictHome(){
		return this.subDistrictHome;
	}

	public String getSubDivisionName(){
		return this.subDivisionName;
	}

	public ParamEntry getTaxStatus(){
		return this.taxStatus;
	}

	/**
	 * Returns null, not an empty list, when "address" was absent or JSON null, so loops over the
	 * result need a null check first.
	 */
	public List<EmployeeLocation> getAddress(){
		return this.address;
	}

	public String getBankAccountName(){
		return this.bankAccountName;
	}

	public String getBankAccountNumber(){
		return this.bankAccountNumber;
	}

	public ParameterSummary getBankCode(){
		return this.bankCode;
	}

	public String getBirthDate(){
		return this.birthDate;
	}

	public String getBirthPlace(){
		return this.birthPlace;
	}

	public ParameterRecord getBloodType(){
		return this.bloodType;
	}

	public ParamDetail getCitizen(){
		return this.citizen;
	}

	public String getCitizenName(){
		return this.citizenName;
	}

	public Boolean getDefaultPassword(){
		return this.defaultPassword;
	}

	public Department getDepartment(){
		return this.department;
	}

	public String getDivisionName(){
		return this.divisionName;
	}

	public String getEmployeeAddress(){
		return this.employeeAddress;
	}

	public String getEmployeeEmail(){
		return this.employeeEmail;
	}

	public String getEmployeeName(){
		return this.employeeName;
	}

	public EmployeeStatus getEmployeeStatus(){
		return this.employeeStatus;
	}

	public String getEmployeeAddressHome(){
		return employeeAddressHome;
	}

	/**
	 * Same null rule as getAddress; when present, each element comes from one entry of the
	 * "families" array.
	 */
	public List<Employee2> getFamilies(){
		return this.families;
	}

	public Parameter getGender(){
		return this.gender;
	}

	public String getHandphoneNo(){
		return this.handphoneNo;
	}

	public String getHobby(){
		return this.hobby;
	}

	/**
	 * Returns the raw text of "home_active"; no conversion to a flag happens here, so callers
	 * compare the string themselves.
	 */
	public String getHomeActive(){
		return this.homeActive;
	}

	public Integer getId(){
		return this.id;
	}

	public String getIdBankCode(){
		return this.idBankCode;
	}

	public String getIdTaxStatus(){
		return this.idTaxStatus;
	}

	public Grade getJobGrade() {
		return jobGrade;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	/**
	 * Reads "employee_photo", a key separate from "photo_path" returned by getPhotoPath; nothing
	 * here keeps the two in step.
	 */
	public String getEmployeePhoto() {
		return employeePhoto;
	}
}
