/*
 * Gson fills this record with a location tied to an IP address: country, state and city names,
 * coordinates, timezone, continent and currency. No accessors are declared, so the values are
 * reachable only by reflection, as Gson itself does.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeoLocation {
    @SerializedName("ip")
    @Expose
    private String ip;
    @SerializedName("iso_code")
    @Expose
    private String isoCode;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("state_name")
    @Expose
    private String stateName;
    /**
     * Object accepts the postal code as a number, as text or as null without a parse error.
     */
    @SerializedName("postal_code")
    @Expose
    private Object postalCode;
    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lon")
    @Expose
    private Double lon;
    @SerializedName("timezone")
    @Expose
    private String timezone;
    @SerializedName("continent")
    @Expose
    private String continent;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("default")
    @Expose
    private Boolean isDefault;
}
