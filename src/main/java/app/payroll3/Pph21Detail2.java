/*
 * One line of a Pph21Record's breakdown, parsed by Gson, pairing a parameter name with its amount.
 */
package app.payroll3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Pph21Detail2 implements Serializable {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("id_pph21")
    private Integer idPph21;
    @Expose
    @SerializedName("id_pph21_parameter")
    private Integer idPph21Parameter;
    /**
     * Whole-number Integer; a fractional JSON value makes Gson throw, and the parse fails.
     */
    @Expose
    @SerializedName("amount")
    private Integer amount;
    @Expose
    @SerializedName("parameter_name")
    private String parameterName;

    public Integer getAmount() {
        return amount;
    }

    public String getParameterName() {
        return parameterName;
    }
}
