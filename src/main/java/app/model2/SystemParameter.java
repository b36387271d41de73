/*
 * A record with the same field names and types as EmployeeStatus but no getParamName accessor;
 * every field is private and filled by Gson's reflection.
 */
package app.model2;

public class SystemParameter {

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
	 * The value and range slots are all Object, so each holds whatever Gson's default mapping
	 * produced: a Double for numbers, a String, a Boolean, a map for objects, a list for arrays,
	 * or null.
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
	/**
	 * Boxed Integer, so a missing "order_seq" stays null rather than 0, and any sorting by it must
	 * handle null separately.
	 */
	@com.google.gson.annotations.Expose
	@com.google.gson.annotations.SerializedName("order_seq")
	private Integer orderSeq;

}
