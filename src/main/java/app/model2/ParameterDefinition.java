/*
 * Maps a parameter row from JSON through Gson: code, name and type as text, decimal, date and
 * character value slots with ranges, an active flag and an order number. No field has a getter.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParameterDefinition {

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
     * These value and range slots are Object, so Gson yields a Double for a number, a String for
     * text, or null. Nothing here converts them further.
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
    private Integer active;
    @SerializedName("order_seq")
    @Expose
    private Integer orderSeq;

}
