/*
 * Decodes one system parameter row, a typed lookup entry that Approval holds as its approval
 * status. Of its fields only paramName is read back. It is Serializable so that an Approval
 * containing it stays serializable as a whole.
 */
package app.employees;

import java.io.Serializable;

public class SystemParameter  implements Serializable {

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
     * The decimal, date and character value and range fields are typed Object, so Gson stores a
     * Double, String, map or null depending on what the JSON holds; nothing here checks that a
     * from value is below its to value.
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
    private Object paramDescription;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("is_active")
    private Integer isActive;
    /**
     * An Integer order position; any sorting by it happens outside this class.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("order_seq")
    private Integer orderSeq;

    public String getParamName() {
        return paramName;
    }
}
