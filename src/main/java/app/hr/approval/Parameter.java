/*
 * Generic lookup-table row, such as an approval status, bound by Gson from nested JSON. It holds a
 * type and code, a display name and optional decimal, date and character values. Only the name has
 * a getter.
 */
package app.hr.approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Parameter implements java.io.Serializable {

    @SerializedName("id")
    @Expose
    private Integer paramId;

    @SerializedName("param_type")
    @Expose
    private String paramType;

    @SerializedName("param_code")
    @Expose
    private String paramCode;

    @SerializedName("param_name")
    @Expose
    private String paramName;

    /**
     * Value and range slots are untyped Object, so numbers come back as Double and dates stay as
     * unparsed strings, whichever applies to the parameter type.
     */
    @SerializedName("dec_value")
    @Expose
    private Object decValue;

    @SerializedName("dec_from")
    @Expose
    private Object decFrom;

    @SerializedName("dec_to")
    @Expose
    private Object decTo;

    @SerializedName("date_value")
    @Expose
    private Object dateValue;

    @SerializedName("date_from")
    @Expose
    private Object dateFrom;

    @SerializedName("date_to")
    @Expose
    private Object dateTo;

    @SerializedName("char_value")
    @Expose
    private Object charValue;

    @SerializedName("param_description")
    @Expose
    private Object paramDescription;

    @SerializedName("is_active")
    @Expose
    private Integer isActive;

    @SerializedName("order_seq")
    @Expose
    private Integer orderSeq;

    /**
     * Null when the JSON has no "param_name", so callers showing a status label should guard for
     * it.
     */
    public String getParamName() {
        return paramName;
    }
}
