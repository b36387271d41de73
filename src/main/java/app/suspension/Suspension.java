/*
 * Gson data holder for one suspension record, one row of SuspensionPage.data. It holds the
 * original request (code, type, requester, start and end dates) and its finalization (final code,
 * who finalized it, when, what type and why). Every value except the employee id is a string
 * returned as sent, with no date or code parsing. The employee id is stored but has no getter, and
 * all other fields do.
 */
package app.suspension;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Suspension {

    /**
     * The finalization values form a group apart from the request values, and each is null if its
     * key is absent, for example on a record not yet finalized in the JSON.
     */
    @SerializedName("suspension_final_code")
    @Expose
    private String suspensionFinalCode;
    @SerializedName("finalization_by_name")
    @Expose
    private String finalizationByName;
    @SerializedName("finalization_date")
    @Expose
    private String finalizationDate;
    @SerializedName("finalization_type_name")
    @Expose
    private String finalizationTypeName;
    @SerializedName("finalization_description")
    @Expose
    private String finalizationDescription;
    /**
     * Parsed from "id_employee" but has no getter.
     */
    @SerializedName("id_employee")
    @Expose
    private Integer idEmployee;
    @SerializedName("suspension_code")
    @Expose
    private String suspensionCode;
    @SerializedName("request_by_name")
    @Expose
    private String requestByName;
    @SerializedName("suspension_type_name")
    @Expose
    private String suspensionTypeName;
    /**
     * Start and end dates are plain text, and nothing checks that the start comes before the end.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;

    public String getEndDate() {
        return endDate;
    }

    public String getFinalizationByName() {
        return finalizationByName;
    }

    public String getFinalizationDate() {
        return finalizationDate;
    }

    public String getFinalizationDescription() {
        return finalizationDescription;
    }

    public String getFinalizationTypeName() {
        return finalizationTypeName;
    }

    public String getRequestByName() {
        return requestByName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSuspensionCode() {
        return suspensionCode;
    }

    public String getSuspensionFinalCode() {
        return suspensionFinalCode;
    }

    public String getSuspensionTypeName() {
        return suspensionTypeName;
    }
}
