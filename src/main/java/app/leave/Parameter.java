/*
 * A parameter entry decoded by Gson and nested in Approval under approve_status. It carries a
 * type, a code and a display name, plus optional decimal, date and character values and their
 * ranges. Only getParamName is exposed.
 */
package app.leave;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Parameter implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;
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
     * The value and range fields are Object, so null stays null, numbers arrive as Double and
     * strings as String. Cast each one to match what arrives.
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

    public String getParamName() {
        return paramName;
    }
}
