/*
 * Gson model of a typed parameter record, used as ApprovalTransaction's approve_status. It holds a
 * type, code and name, plus value slots for decimals, dates and characters, each with from/to
 * variants. Only param_name has a getter, and it supplies an approval step's status text.
 */
package app.pelvatra;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Generic setting/status parameter reused across resignation workflow data.
 */
public class ParameterSetting implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer parameterId;
    @SerializedName("param_type")
    @Expose
    private String parameterType;
    @SerializedName("param_code")
    @Expose
    private String parameterCode;
    @SerializedName("param_name")
    @Expose
    private String parameterName;
    /**
     * The value slots are Object, so Gson fills each with whatever JSON shape arrives: a number as
     * Double, text as String, and null when absent.
     */
    @SerializedName("dec_value")
    @Expose
    private Object decimalValue;
    @SerializedName("dec_from")
    @Expose
    private Object decimalFrom;
    @SerializedName("dec_to")
    @Expose
    private Object decimalTo;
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
    private Object parameterDescription;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    /**
     * Read in, but no method here uses it.
     */
    @SerializedName("order_seq")
    @Expose
    private Integer orderSeq;
    /**
     * @return setting/status parameter display name.
     */
    public String getParameterName() {
        return parameterName;
    }

}
