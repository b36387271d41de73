/*
 * Gson model of a question's type, with the same parameter-row layout as TrainingChoice plus
 * choice_param_type and choice_param_code. The class has no getters, so nothing outside it reads
 * these values directly.
 */
package app.training4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrainingQuestionType {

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
    @Expose

    @SerializedName("dec_value")
    private String decValue;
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
    /**
     * Unlike in TrainingChoice, char_value is typed String here, so a JSON object or array under
     * this key makes Gson throw instead of accepting it.
     */
    @Expose

    @SerializedName("char_value")
    private String charValue;
    @Expose

    @SerializedName("param_description")
    private Object paramDescription;
    @Expose

    @SerializedName("is_active")
    private Integer isActive;
    @Expose

    @SerializedName("order_seq")
    private Integer orderSeq;
    /**
     * These two keys are absent from TrainingChoice, and both values stay null when the JSON omits
     * them.
     */
    @Expose

    @SerializedName("choice_param_type")
    private String choiceParamType;
    @Expose

    @SerializedName("choice_param_code")
    private String choiceParamCode;

}
