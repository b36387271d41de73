/*
 * Gson model of a typed lookup parameter, used by Approval as its approve_status; the readable
 * label comes from getParamName. It has slots for decimal, date and character values, both single
 * and as from–to ranges. All of them are typed Object, so each holds whatever JSON shape the
 * server sends, with a number arriving as a Double.
 */
package app.v2;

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
    /**
     * An integer order position; nothing in this class sorts by it.
     */
    @SerializedName("order_seq")
    @Expose
    private Integer orderSeq;

    public String getParamName() {
        return paramName;
    }
}
