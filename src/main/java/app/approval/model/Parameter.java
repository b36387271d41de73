/*
 * Generic lookup entry, such as an approval status, that Gson fills from a nested JSON object.
 * Only its display name is readable through a getter.
 */
package app.approval.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

public class Parameter implements Serializable {
    @SerializedName("param_type")       @Expose private String type;
    @SerializedName("param_code")       @Expose private String code;
    @Getter @SerializedName("param_name")       @Expose private String name;
    /**
     * The value and range slots are Object, so numbers arrive as Double and strings as String,
     * whichever the server sends.
     */
    @SerializedName("dec_value")        @Expose private Object decValue;
    @SerializedName("dec_from")         @Expose private Object decFrom;
    @SerializedName("dec_to")           @Expose private Object decTo;
    @SerializedName("date_value")       @Expose private Object dateValue;
    @SerializedName("date_from")        @Expose private Object dateFrom;
    @SerializedName("date_to")          @Expose private Object dateTo;
    @SerializedName("char_value")       @Expose private Object charValue;
    @SerializedName("param_description")@Expose private Object description;
    @SerializedName("is_active")        @Expose private Integer active;
    @SerializedName("id")               @Expose private Integer id;
    @SerializedName("order_seq")        @Expose private Integer orderSeq;
}
