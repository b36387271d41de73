/*
 * Holds one contract record as Gson maps it from JSON, where each @SerializedName gives the
 * snake_case key a field is read from. Only the contract number, period description and the two
 * date strings can be read back through getters.
 */
package app.contract;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Contract {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_employee")
    @Expose
    private Integer idEmployee;
    /**
     * Dates stay as raw strings with no parsing, so callers handle the format themselves and get
     * null when the key is absent.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("contract_period_description")
    @Expose
    private String contractPeriodDescription;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("contract_number")
    @Expose
    private String contractNumber;
    @SerializedName("contract_period_route")
    @Expose
    private String contractPeriodRoute;
    @SerializedName("data_json")
    @Expose
    private String dataJson;

    public String getContractNumber() {
        return contractNumber;
    }

    public String getContractPeriodDescription() {
        return contractPeriodDescription;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }
}
