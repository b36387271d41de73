/*
 * The class serves two roles. Gson fills the annotated fields from an office JSON record, while
 * the seven-argument constructor builds an in-memory place in the transient fields, which Gson
 * skips by default. Both paths share officeName and officeAddress. So getName and getOfficeName
 * return the same value, as do getAddress and getOfficeAddress.
 */
package app.model2;

import android.location.Location;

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
     * This is the server's location text as raw text. Nothing here parses it into the Location
     * field below.
     */
    @SerializedName("geo_location")
    @Expose
    private String geoLocation;
    /**
     * Set only for a place LocationService checks attendance against: the allowed radius in
     * metres, the last measured distance, the position, flexible_office and "office" or "home".
     */
    private transient Integer radius;
    private transient int distance;
    private transient Location location;
    private transient String flexible;
    private transient String type;

    public Office() {
    }

    public Office(Integer radius, String officeName, int distance, Location location, String officeAddress, String flexible, String type) {
        this.radius = radius;
        this.officeName = officeName;
        this.distance = distance;
        this.location = location;
        this.officeAddress = officeAddress;
        this.flexible = flexible;
        this.type = type;
    }

    public String getName() {
        return officeName;
    }

    public String getAddress() {
        return officeAddress;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Gson never fills radius, and the no-argument constructor leaves it null. This getter maps
     * null to 0 rather than failing on unboxing.
     */
    public int getRadius() {
        return radius == null ? 0 : radius;
    }

    public int getDistance() {
        return distance;
    }

    /**
     * The argument is unboxed into an int field, so passing null throws a NullPointerException.
     */
    public void setDistance(Integer distance) {
        this.distance = distance;
    }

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
