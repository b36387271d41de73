/*
 * Holds a parameter record nested as approve_status inside a LeaveApproval, exposing only its
 * name. It reads the same JSON keys as parameter2.Param but types param_description as Object, so
 * any JSON value there is accepted, and it is Serializable so LeaveApproval can be serialized with
 * it.
 */
package app.leave4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ParamRecord implements Serializable {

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
     * The dec_, date_ and char_ fields are typed Object, so Gson keeps a JSON number as a Double
     * and text as a String.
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
