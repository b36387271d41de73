/*
 * Gson maps a generic parameter row, and the class exposes only its id, code and name. The value,
 * from and to slots for decimal, date and character data are declared as Object. Gson therefore
 * accepts whatever JSON type arrives there.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Parameter {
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
     * With no concrete target type, Gson stores a JSON number here as a Double and JSON text as a
     * String.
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
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("order_seq")
    @Expose
    private Integer orderSeq;

    public Integer getId() {
        return id;
    }

    public String getParamCode() {
        return paramCode;
    }

    public String getParamName() {
        return paramName;
    }
}
