/*
 * Holds one company record that Gson decodes from snake_case JSON keys, and exposes some of its
 * fields through getters. Each getter returns the field exactly as decoded, so a key missing from
 * the JSON makes its getter return null. @Expose matters only if Gson is built with
 * excludeFieldsWithoutExposeAnnotation, and every field here carries it.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Company {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("company_address")
    @Expose
    private String companyAddress;
    @SerializedName("company_description")
    @Expose
    private String companyDescription;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("company_code")
    @Expose
    private String companyCode;
    @SerializedName("company_logo")
    @Expose
    private String companyLogo;
    /**
     * Typed String, so the JSON value under geo_location must be a string or null; a JSON object
     * there makes Gson throw a JsonSyntaxException.
     */
    @SerializedName("geo_location")
    @Expose
    private String geoLocation;
    @SerializedName("id_city")
    @Expose
    private String idCity;
    @SerializedName("zip_code")
    @Expose
    private String zipCode;
    @SerializedName("phone_area")
    @Expose
    private String phoneArea;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    @SerializedName("phone2_area")
    @Expose
    private String phone2Area;
    @SerializedName("phone2_number")
    @Expose
    private String phone2Number;
    @SerializedName("fax_area")
    @Expose
    private String faxArea;
    @SerializedName("fax_number")
    @Expose
    private String faxNumber;
    @SerializedName("fax2_area")
    @Expose
    private String fax2Area;
    @SerializedName("fax2_number")
    @Expose
    private String fax2Number;
    @SerializedName("company_email")
    @Expose
    private String companyEmail;
    @SerializedName("website")
    @Expose
    private String website;
    @SerializedName("skin_front")
    @Expose
    private String skinFront;
    @SerializedName("skin_back")
    @Expose
    private String skinBack;
    @SerializedName("sub_domain")
    @Expose
    private String subDomain;
    @SerializedName("logo_path")
    @Expose
    private String logoPath;

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyDescription() {
        return companyDescription;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Boxed Integer, so a missing or null is_active gives null here, and unboxing that result into
     * an int throws a NullPointerException.
     */
    public Integer getIsActive() {
        return isActive;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getSkinFront() {
        return skinFront;
    }

    /**
     * Also boxed, so it is null when the JSON has no id, and callers comparing ids should use
     * equals rather than ==.
     */
    public Integer getId() {
        return id;
    }
}
