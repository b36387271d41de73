/*
 * Gson model of a generic parameter entry, used here as an ApprovalRecord's approval status; only
 * its display name is exposed.
 */
package app.hr.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ParamItem implements Serializable {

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
     * The dec, date and char slots are all Object, so Gson stores numbers as Double, text as
     * String and null as null, and any reader must check the type.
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
    private Integer activeFlag;

    @SerializedName("order_seq")
    @Expose
    private Integer orderSeq;

    /**
     * Returns param_name as sent, or null when that key was missing or null.
     */
    public String getParamName() {
        return paramName;
    }
}
