package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Office {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("office_name")
    @Expose
    private String officeName;
    @SerializedName("office_code")
    @Expose
    private String officeCode;
    @SerializedName("office_address")
    @Expose
    private String officeAddress;
    @SerializedName("office_description")
    @Expose
    private String officeDescription;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    /**
     * Declared String, so the location must arrive as a JSON string. A nested object here makes
     * Gson throw rather than fill a GeoLocation.
     */
    @SerializedName("geo_location")
    @Expose
    private String geoLocation;

    public String getGeoLocation() {
        return geoLocation;
    }

    public Integer getId() {
        return id;
    }

    public String getOfficeAddress() {
        return officeAddress;
    }

    public String getOfficeName() {
        return officeName;
    }
}
