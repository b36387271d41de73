/*
 * Represents one parameter entry, such as the approval status nested in ApprovalDocument, as
 * decoded from JSON by Gson. getParamName is its only getter, so the other decoded fields are not
 * readable from outside.
 */
package app.approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ParameterSetting implements Serializable{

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
 * The value and range fields are Object, so Gson's default handling stores numbers as Double,
 * strings as String and JSON null as null. A caller must check the runtime type before casting any
 * of them.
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
@SerializedName("order_seq")
@Expose
private Integer orderSeq;


    public String getParamName() {
        return paramName;
    }

}
