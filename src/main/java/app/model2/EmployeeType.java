/*
 * Same key layout as EmployeeStatus, parsed from the object under Employee's "employee_type" key,
 * but with no getters, so its private values are reached only through reflection such as Gson's.
 */
package app.model2;

public class EmployeeType {

	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("id")
	private Integer id;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("param_type")
	private String paramType;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("param_code")
	private String paramCode;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("param_name")
	private String paramName;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("dec_value")
	private Object decValue;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("dec_from")
	private Object decFrom;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("dec_to")
	private Object decTo;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("date_value")
	private Object dateValue;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("date_from")
	private Object dateFrom;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("date_to")
	private Object dateTo;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("char_value")
	private Object charValue;
	/**
	 * Unlike EmployeeStatus, the description here is typed Object, so a JSON string arrives as a
	 * String while an object or number arrives as a map or a Double.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("param_description")
	private Object paramDescription;
	/**
	 * Integer rather than Boolean, so a JSON true or false under "is_active" makes Gson throw
	 * instead of mapping to a number.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("is_active")
	private Integer isActive;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("order_seq")
	private Integer orderSeq;

}
