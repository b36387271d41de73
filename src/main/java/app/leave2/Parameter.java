/*
 * Gson data holder for a lookup value, used as the approval status of a DocumentApproval, and
 * Serializable for that reason. Only the display name is readable.
 */
package app.leave2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Parameter implements Serializable {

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
     * The number, date and char value and range slots are typed Object, so any shape the server
     * sends, including null, parses; a JSON number lands as a Double.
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
    /**
     * Active flag and sort order are Integer values with no getters, so nothing here filters or
     * orders by them.
     */
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("order_seq")
    @Expose
    private Integer orderSeq;

    /**
     * Returns the human-readable label, such as the status name a DocumentApproval shows.
     */
    public String getParamName() {
        return paramName;
    }
}
