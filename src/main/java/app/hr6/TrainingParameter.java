/*
 * Represents one parameter entry, parsed by Gson from JSON such as an approval's approve_status
 * object. Only its name has a getter.
 */
package app.hr6;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrainingParameter implements Serializable {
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
     * The dec_, date_ and char_ value and range fields are all typed Object, so each holds
     * whatever JSON type arrives, with numbers parsed as Double.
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

    public String getParamName() {
        return paramName;
    }
}
