/*
 * Decodes a parameter setting row with Gson into text identifiers, Object value and range slots, a
 * description, an active number and an order sequence. Only the id and parameter name are
 * readable.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParameterSetting {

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
     * Object fields hold a Double, a String or null depending on the JSON. A caller who later
     * reads them has to check the runtime type before casting.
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
    private String paramDescription;
    /**
     * Parsed as an Integer, so the JSON must carry a number; a boolean literal here stops
     * deserialization with an error.
     */
    @SerializedName("is_active")
    @Expose
    private Integer active;
    @SerializedName("order_seq")
    @Expose
    private Integer orderSeq;

    public Integer getId() {
        return id;
    }

    public String getParamName() {
        return paramName;
    }
}
