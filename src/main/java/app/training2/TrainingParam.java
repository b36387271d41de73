/*
 * One choice offered for a training question, using the same parameter fields as TrainingOption.
 * Only the id and code are exposed.
 */
package app.training2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrainingParam {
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
     * A String field, so numeric JSON text is kept as written instead of converted. For example, 3
     * becomes "3".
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

    /**
     * Returns null when the JSON lacks an id, so unboxing into an int requires a check.
     */
    public Integer getId() {
        return id;
    }

    public String getParamCode() {
        return paramCode;
    }
}
