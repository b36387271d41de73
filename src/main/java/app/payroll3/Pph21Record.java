/*
 * Holds one Pph21Record as Gson reads it: yearly and monthly amounts, a description, code, period,
 * a raw data_json string and a list of Pph21Detail2 lines.
 */
package app.payroll3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public  class Pph21Record{
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("id_employee")
    private Integer idEmployee;
    /**
     * Both amount fields are Integer, so a JSON value above 2147483647 or with a fraction makes
     * Gson's read throw.
     */
    @Expose
    @SerializedName("amount_year")
    private Integer amountYear;
    @Expose
    @SerializedName("pph21_description")
    private String pph21Description;
    @Expose
    @SerializedName("id_pph21_header")
    private Integer idPph21Header;
    /**
     * Typed String, unlike the other id_ fields, so a numeric JSON value arrives as its text, for
     * example 12 as "12".
     */
    @Expose
    @SerializedName("id_position_group")
    private String idPositionGroup;
    @Expose
    @SerializedName("amount_month")
    private Integer amountMonth;
    @Expose
    @SerializedName("pph21_code")
    private String pph21Code;
    @Expose
    @SerializedName("pph21_period")
    private String pph21Period;
    @Expose
    @SerializedName("data_json")
    private String dataJson;
    @Expose
    @SerializedName("pph21_details")
    private List<Pph21Detail2> pph21Details = null;

    public Integer getAmountMonth() {
        return amountMonth;
    }

    public Integer getAmountYear() {
        return amountYear;
    }

    public String getPph21Description() {
        return pph21Description;
    }

    public List<Pph21Detail2> getPph21Details() {
        return pph21Details;
    }

    public String getPph21Period() {
        return pph21Period;
    }
}
