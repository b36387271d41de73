/*
 * Gson maps a generic parameter row under Employee2's job key. The row has a type, a code, a name
 * and a description, an active flag and a sort order. It also has value, from and to slots for
 * decimal, date and character data. The field layout matches Parameter's, but no getters are
 * declared.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Job {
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
    private String paramDescription;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("order_seq")
    @Expose
    private Integer orderSeq;
}
