/*
 * Gson model of the tax_status object in an employee record, with the same keys as Parameter,
 * including an Object-typed param_description. It has no getters, and Employee.getTaxStatus
 * returns the flat tax_status_name string rather than this object.
 */
package app.hr.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaxStatusParameter {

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
     * The Object slots take any JSON type, and numbers arrive as Double.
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
    private Object paramDescription;
    @Expose
    @SerializedName("is_active")
    private Integer isActive;
    @Expose
    @SerializedName("order_seq")
    private Integer orderSeq;
}
