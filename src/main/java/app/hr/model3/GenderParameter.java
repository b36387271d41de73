/*
 * Gson model of the gender parameter object nested in an employee record. It has the same keys as
 * Parameter and TaxStatusParameter (param_type, param_code, param_name, the value and range slots,
 * is_active and order_seq), but types param_description as String here. Only id, param_code and
 * param_name can be read through getters.
 */
package app.hr.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenderParameter {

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
     * The dec_, date_ and char_ slots are Object, so each holds whatever JSON type arrives, with
     * numbers read as Double.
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
    private String paramDescription;
    @Expose
    @SerializedName("is_active")
    private Integer isActive;
    @Expose
    @SerializedName("order_seq")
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
