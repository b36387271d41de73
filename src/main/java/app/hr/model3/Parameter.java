/*
 * Generic Gson model for a parameter object, used for Employee's citizen field. It has the same
 * keys as GenderParameter and TaxStatusParameter, but param_description is Object here, so Gson
 * accepts any JSON type for it. Only id and param_name have getters.
 */
package app.hr.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Parameter {

    @Expose
    @SerializedName("id")
    private Integer id;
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
     * The value and range slots are Object, so Gson stores null, a String, a Double for a number,
     * or a map, depending on the JSON.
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
    @Expose
    @SerializedName("is_active")
    private Integer isActive;
    @Expose
    @SerializedName("order_seq")
    private Integer orderSeq;

    public Integer getId() {
        return id;
    }

    public String getParamName() {
        return paramName;
    }

}
