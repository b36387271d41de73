/*
 * Binds one row of a typed parameter table: type, code and name plus value slots for decimals,
 * dates and text, each with range ends. Only the name is exposed, and DocumentApproval holds one
 * of these as its approval status.
 */
package app.weldavio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SystemParameter implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("param_type")
    private String type;
    @Expose
    @SerializedName("param_code")
    private String code;
    @Expose
    @SerializedName("param_name")
    private String name;
    /**
     * Value slots are Object, so Gson picks the type from the JSON: "dec_value": 5 becomes the
     * Double 5.0, a string stays a String and null stays null.
     */
    @Expose
    @SerializedName("dec_value")
    private Object decValue;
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
    private Object description;
    @Expose
    @SerializedName("is_active")
    private Integer active;
    @Expose
    @SerializedName("order_seq")
    private Integer orderSeq;

    public String getName() {
        return name;
    }
}
