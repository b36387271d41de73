/*
 * Holds one parameter-style record parsed by Gson: an id, a type and code, a display name, untyped
 * value and range slots for numbers, dates and characters, a description, an active flag and a
 * sort order. Employee reads one of these under "employee_status", and only the name is exposed
 * through a getter.
 */
package app.model2;

public class EmployeeStatus {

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
	/**
	 * Typed Object, so Gson stores a JSON number as a Double (5 becomes 5.0), a string as a String
	 * and an object as a map; callers must check the runtime type before casting.
	 */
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
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("param_description")
	private String paramDescription;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("is_active")
	private Integer isActive;
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("order_seq")
	private Integer orderSeq;

	/**
	 * Returns null when "param_name" was absent from the JSON.
	 */
	public String getParamName(){
		return this.paramName;
	}

}
