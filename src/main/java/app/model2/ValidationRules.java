/*
 * Holds one JSON object whose keys are validation rule names, each mapped by SerializedName to its
 * own field. Most keys carry a single string, while "max", "min", "size" and "between" carry
 * nested objects parsed into their own model2 types. The class has no constructor or accessors, so
 * its private fields are filled and read only by reflection, such as Gson's. Keys not declared
 * here are skipped, and declared keys missing from the JSON leave their field null.
 */
package app.model2;

/**
 * Field names can differ from the keys, as imageRule does for "image"; Gson matches on the
 * SerializedName string, so renaming a field keeps the mapping while editing the annotation string
 * changes which JSON key fills it.
 */
public class ValidationRules {

	/**
	 * Like every field below, this carries Expose, so a Gson built with
	 * excludeFieldsWithoutExposeAnnotation maps it; a new field without Expose would be ignored by
	 * such an instance.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("filled")
	private String filled;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("image")
	private String imageRule;
	/**
	 * Plain string, as is "not_in"; Gson's string adapter also accepts a JSON number or boolean
	 * here and stores its text, so true becomes "true".
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("in")
	private String inRule;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("in_array")
	private String inArrayRule;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("integer")
	private String integerRule;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("ip")
	private String ipRule;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("json")
	private String jsonRule;
	/**
	 * "max" must be a JSON object because the field is a nested class; a plain string under this
	 * key makes Gson throw a syntax error instead of storing the text.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("max")
	private ValidationErrors maxRule;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("mimes")
	private String mimesRule;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("mimetypes")
	private String mimetypesRule;
	/**
	 * Same object requirement as "max", but parsed into a different nested type, so the two fields
	 * are not interchangeable in code even when their JSON shapes match.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("min")
	private ValidationMessages minRule;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("not_in")
	private String notInRule;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("numeric")
	private String numericRule;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("present")
	private String presentRule;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("regex")
	private String regexRule;
	/**
	 * Each required_* variant below is its own key and field; nothing here links them to
	 * "required", so an absent variant stays null even when "required" is set.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("required")
	private String required;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("required_if")
	private String requiredIf;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("required_unless")
	private String requiredUnless;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("required_with")
	private String requiredWith;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("required_with_all")
	private String requiredWithAll;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("required_without")
	private String requiredWithout;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("required_without_all")
	private String requiredWithoutAll;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("same")
	private String same;
	/**
	 * "size" also maps to its own nested type; as with "max" and "min", a JSON null leaves it null
	 * while a string value fails parsing.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("size")
	private ValidationTypes size;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("string")
	private String stringRule;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("timezone")
	private String timezone;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("accepted")
	private String accepted;
	/**
	 * "unique" and "iunique" are distinct keys on distinct fields; Gson rejects a class in which
	 * two fields share one SerializedName, so each new key needs its own name.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("unique")
	private String unique;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("active_url")
	private String activeUrl;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("uploaded")
	private String uploaded;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("after")
	private String after;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("url")
	private String url;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("after_or_equal")
	private String afterOrEqual;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("website")
	private String website;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("allowed_character")
	private String allowedCharacter;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("iunique")
	private String iunique;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("alpha")
	private String alpha;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("check_candidate_banned")
	private String checkCandidateBanned;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("alpha_dash")
	private String alphaDash;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("check_candidate_employed")
	private String checkCandidateEmployed;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("alpha_num")
	private String alphaNum;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("check_shift_start_date")
	private String checkShiftStartDate;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("alpha_num_spaces")
	private String alphaNumSpaces;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("check_shift_end_date")
	private String checkShiftEndDate;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("array")
	private String array;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("check_leave_start_date")
	private String checkLeaveStartDate;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("before")
	private String before;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("check_leave_end_date")
	private String checkLeaveEndDate;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("before_or_equal")
	private String beforeOrEqual;
	/**
	 * Long check_* keys are matched literally like the standard rule names; SerializedName
	 * overrides any naming policy, so each key must match exactly, underscores included.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("check_shift_request_detail_start_date")
	private String checkShiftRequestDetailStartDate;
	/**
	 * The nested "between" value must be an object too; if it arrives as a string, the exception
	 * stops parsing of the whole ValidationRules object, not just this field.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("between")
	private ValidationTypeLabels between;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("check_shift_request_detail_end_date")
	private String checkShiftRequestDetailEndDate;
	/**
	 * "boolean" is a Java keyword and cannot be a field name, so SerializedName keeps that JSON
	 * key while the field is booleanRule.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("boolean")
	private String booleanRule;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("check_department_order_no")
	private String checkDepartmentOrderNo;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("confirmed")
	private String confirmed;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("check_unique_date")
	private String checkUniqueDate;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("current_password")
	private String currentPassword;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("check_unique_shift_template_employee")
	private String checkUniqueShiftTemplateEmployee;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("date")
	private String date;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("check_shift_template_schedule_start_date")
	private String checkShiftTemplateScheduleStartDate;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("date_format")
	private String dateFormat;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("check_shift_template_schedule_end_date")
	private String checkShiftTemplateScheduleEndDate;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("different")
	private String different;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("check_shift_template_detail")
	private String checkShiftTemplateDetail;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("digits")
	private String digits;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("check_unique_start_date")
	private String checkUniqueStartDate;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("digits_between")
	private String digitsBetween;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("check_unique_end_date")
	private String checkUniqueEndDate;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("dimensions")
	private String dimensions;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("check_valid_employee_location")
	private String checkValidEmployeeLocation;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("distinct")
	private String distinct;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("check_giver_stock")
	private String checkGiverStock;
	/**
	 * A JSON null and an absent key both leave this null, so after parsing the two cases cannot be
	 * told apart.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("email")
	private String email;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("exceed_non_minus_day_count_leave_type")
	private String exceedNonMinusDayCountLeaveType;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("exists")
	private String exists;
	/**
	 * Like the other string fields, this accepts only a scalar value; an array or object under
	 * "file" makes Gson throw during parsing.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("file")
	private String file;

}
