/*
 * Gson model of one answer option of a TrainingQuestion, built from a generic parameter row with
 * typed value and range slots. Only the id and param_code can be read through getters.
 */
package app.training4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrainingChoice {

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
     * The decimal value arrives as a string, so any numeric use needs explicit parsing.
     */
    @Expose

    @SerializedName("dec_value")
    private String decValue;
    /**
     * These range and date slots are typed Object so they take whatever JSON type appears,
     * including null; Gson maps numbers placed in an Object field to Double.
     */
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

    public String getParamCode() {
        return paramCode;
    }
}
