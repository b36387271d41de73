/*
 * Gson model of a generic lookup parameter row, used here as an Approval's approve status. Only
 * its display name is read, through getParamName. The value fields come in decimal, date and text
 * forms, and the decimal and date forms have from and to bounds. All of them stay untyped.
 */
package app.hr.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Parameter implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer parameterId;
    @Expose
    @SerializedName("param_type")
    private String paramType;
    @Expose
    @SerializedName("param_code")
    private String paramCode;
    @Expose
    @SerializedName("param_name")
    private String paramName;
    /**
     * The value and range fields are Object, so any JSON type is accepted; Gson turns a number
     * into a Double and a date into a String.
     */
    @Expose
    @SerializedName("dec_value")
    private Object decValue;
    @Expose
    @SerializedName("dec_from")
    private Object decFrom;
    @Expose
    @SerializedName("dec_to")
    private Object decTo;
    @Expose
    @SerializedName("date_value")
    private Object dateValue;
    @Expose
    @SerializedName("date_from")
    private Object dateFrom;
    @Expose
    @SerializedName("date_to")
    private Object dateTo;
    @Expose
    @SerializedName("char_value")
    private Object charValue;
    @Expose
    @SerializedName("param_description")
    private Object paramDescription;
    /**
     * The active flag is a JSON number rather than a boolean, so a JSON true or false here makes
     * Gson fail.
     */
    @Expose
    @SerializedName("is_active")
    private Integer isActive;
    @Expose
    @SerializedName("order_seq")
    private Integer orderSeq;

    public String getParamName() {
        return paramName;
    }
}
