/*
 * Describes one parameter entry from a parameter-list response, decoded by Gson into private
 * fields keyed by SerializedName. Getters expose the id, code, name, decimal value and photo flag,
 * and instances reach callers through ParamResponse.getResponses.
 */
package app.param;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParamRecord {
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
     * Typed String, so Gson keeps a JSON number as its literal text: 1.50 stays "1.50", and
     * callers must parse it themselves.
     */
    @SerializedName("dec_value")
    @Expose
    private String decValue;
    @SerializedName("dec_from")
    @Expose
    private Object decFrom;
    @SerializedName("dec_to")
    @Expose
    private Object decTo;
    @SerializedName("date_value")
    @Expose
    private String dateValue;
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
    private String paramDescription;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("order_seq")
    @Expose
    private Integer orderSeq;
    /**
     * Integer flag that is null when the key is missing, so callers must check getUsePhoto for
     * null before unboxing it.
     */
    @SerializedName("use_photo")
    @Expose
    private Integer usePhoto;

    public String getDecValue() {
        return decValue;
    }

    public Integer getId() {
        return id;
    }

    public String getParamCode() {
        return paramCode;
    }

    public String getParamName() {
        return paramName;
    }

    public Integer getUsePhoto() {
        return usePhoto;
    }
}
