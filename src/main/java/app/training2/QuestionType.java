/*
 * Describes the type of a training question as a parameter record: id, type, code and name, plus
 * typed value slots for decimal, date and character values with optional ranges. It has no
 * getters, so its values are only read through reflection-based access such as Gson serialization.
 */
package app.training2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionType {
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
     * Decimal and date slots are Object, so numbers arrive as Double and strings as String. Unlike
     * TrainingOption, where dec_value is a String, here 5 decodes to 5.0.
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
    private String charValue;
    @SerializedName("param_description")
    @Expose
    private Object paramDescription;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("order_seq")
    @Expose
    private Integer orderSeq;
    /**
     * Object-typed choice references, so null when the question type offers no choices.
     */
    @SerializedName("choice_param_type")
    @Expose
    private Object choiceParamType;
    @SerializedName("choice_param_code")
    @Expose
    private Object choiceParamCode;

}
