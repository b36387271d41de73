/*
 * Holds one parameter row, used here as the approve_status object of a DocumentApproval. Gson
 * fills it from the keys below; only getParamName() is readable, giving the status label.
 */
package app.suspension2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SystemParameter implements Serializable {

    public String getParamName() {
        return paramName;
    }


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
     * The dec_, date_ and char_ value and range keys are all Object-typed, so each keeps whatever
     * JSON value type the server sends, or null.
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
     * Boxed order number; null when absent.
     */
    @SerializedName("order_seq")
    @Expose
    private Integer orderSeq;
}
