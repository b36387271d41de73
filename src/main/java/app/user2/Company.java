/*
 * Company details bound by Gson from the comp_info key of UserDetail. No getters are shown, so
 * these fields are only set by reflection.
 */
package app.user2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Company {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("company_logo")
    @Expose
    private String companyLogo;
    @SerializedName("company_code")
    @Expose
    private String companyCode;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("company_address")
    @Expose
    private String companyAddress;
    @SerializedName("logo_path")
    @Expose
    private String logoPath;
    /**
     * Object, so null, text or any other JSON value binds here unchanged.
     */
    @SerializedName("description")
    @Expose
    private Object description;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
}
