/*
 * Represents one deduction identity row from a deduction page's data list, mapped by Gson from
 * snake_case JSON keys. Getters expose the company number, deduction number, deduction name and
 * identity name. The ids, the identity type and data_json stay private.
 */
package app.deduction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeductionIdentity {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_identity_type")
    @Expose
    private Integer identityTypeId;
    @SerializedName("identity_name")
    @Expose
    private String identityName;
    @SerializedName("company_no")
    @Expose
    private String companyNo;
    /**
     * Typed as String, so the value is kept as text and is not parsed as a number.
     */
    @SerializedName("deduction_no")
    @Expose
    private String deductionNo;
    @SerializedName("deduction_name")
    @Expose
    private String deductionName;
    @SerializedName("identity_type")
    @Expose
    private String identityType;
    @SerializedName("data_json")
    @Expose
    private String dataJson;

    public String getCompanyNo() {
        return companyNo;
    }

    public String getDeductionName() {
        return deductionName;
    }

    public String getDeductionNo() {
        return deductionNo;
    }

    public String getIdentityName() {
        return identityName;
    }
}
