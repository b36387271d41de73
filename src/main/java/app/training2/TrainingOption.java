/*
 * One selectable evaluation option, such as an entry of TrainingData's evaluation type list. It
 * shares the parameter layout of TrainingParam, and getters expose the name and decimal value.
 */
package app.training2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrainingOption {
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
     * Declared as a String, so a JSON number like 4 decodes to "4". Callers needing arithmetic
     * must parse it, and parsing fails on null or non-numeric text.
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
    private Object dateValue;
    @SerializedName("date_from")
    @Expose
    private Object dateFrom;
    @SerializedName("date_to")
    @Expose
    private Object dateTo;
    /**
     * The character value is Object here but String in QuestionType, so the same key can decode to
     * different Java types across these classes.
     */
    @SerializedName("char_value")
    @Expose
    private Object charValue;
    @SerializedName("param_description")
    @Expose
    private Object paramDescription;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("order_seq")
    @Expose
    private Integer orderSeq;

    public String getDecValue() {
        return decValue;
    }

    public String getParamName() {
        return paramName;
    }
}
