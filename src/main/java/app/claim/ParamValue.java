/*
 * Gson model for a parameter record, used as the approval status inside ClaimApproval; only its
 * name is readable through a getter.
 */
package app.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ParamValue implements Serializable {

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
     * The dec, date and char groups are typed Object, so Gson stores a Double, a String, another
     * JSON shape or null, depending on what arrives.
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
    /**
     * Boxed Integer, so decoding leaves null when the key is absent.
     */
    @SerializedName("order_seq")
    @Expose
    private Integer orderSeq;

    public String getParamName() {
        return paramName;
    }
}
