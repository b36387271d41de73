/*
 * Holds one parameter record read by Gson, such as the approval status nested in a
 * DocumentApproval, with its type, code, name, description, value and range fields, plus an active
 * flag and an order number. getParamName is the only accessor, giving the label a caller reaches
 * through DocumentApproval.getApproveStatus().
 */
package app.hr.model;

import java.io.Serializable;

public class SystemParameter implements Serializable {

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
     * The value and range fields are typed Object, so a JSON number becomes a Double, text a
     * String and null stays null; check the type before casting.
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
     * Read as sent; nothing here sorts records by it or checks for duplicate values.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("order_seq")
    private Integer orderSeq;

    /**
     * Null when param_name is absent or the JSON held null there.
     */
    public String getParamName() {
        return paramName;
    }
}
