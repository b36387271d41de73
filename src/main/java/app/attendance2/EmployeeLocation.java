/*
 * Gson model of one entry in EmployeeOffice's address list. Several getters share a field:
 * geo_location is served by two methods and home_address by three, while id_employee and type are
 * read in but have no getter.
 */
package app.attendance2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model for an employee address location entry.
 */
public class EmployeeLocation {
    @SerializedName("id")
    @Expose
    private Integer locationId;
    @SerializedName("id_employee")
    @Expose
    private Integer employeeId;
    @SerializedName("geo_location")
    @Expose
    private String geoLocation;
    @SerializedName("home_address")
    @Expose
    private String homeAddress;
    @SerializedName("type")
    @Expose
    private String type;

    public String getGeoLocation() {
        return geoLocation;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public Integer getId() {
        return locationId;
    }

    public String getGeoCoordinate() {
        return geoLocation;
    }

    public String getAddress() {
        return homeAddress;
    }

    /**
     * Returns home_address, the same text as getAddress and getHomeAddress, because the entry has
     * no separate name field.
     */
    public String getName() {
        return homeAddress;
    }
}
