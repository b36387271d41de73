/*
 * Models one office record parsed from JSON by Gson, one for each element of OfficePage's data
 * list. Getters return the raw server values with no conversion. dataJson and
 * officeLocationSlotRoute have no getter, so only reflection, such as Gson's, reaches them.
 */
package app.office2;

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
     * Held as a single String; splitting it into coordinates, if needed, happens outside this
     * class.
     */
    @SerializedName("geo_location")
    @Expose
    private String geoLocation;
    /**
     * Typed String while id is an Integer, so matching cityId or parentId against another record's
     * getId needs a conversion on one side.
     */
    @SerializedName("id_city")
    @Expose
    private String cityId;
    @SerializedName("id_parent")
    @Expose
    private String parentId;
    /**
     * A raw Integer that is null when the key is absent, so unboxing it for arithmetic needs a
     * null check first.
     */
    @SerializedName("max_absence_distance")
    @Expose
    private Integer maxAbsenceDistance;
    @SerializedName("city_name")
    @Expose
    private String cityName;

    @SerializedName("parent")
    @Expose
    private String parent;

    @SerializedName("data_json")
    @Expose
    private String dataJson;

    @SerializedName("office_location_slot_route")
    @Expose
    private String officeLocationSlotRoute;


    public String getCityName() {
        return cityName;
    }

    public String getGeoLocation() {
        return geoLocation;
    }

    public Integer getId() {
        return id;
    }

    public String getCityId() {
        return cityId;
    }

    public String getParentId() {
        return parentId;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public Integer getMaxAbsenceDistance() {
        return maxAbsenceDistance;
    }

    public String getOfficeAddress() {
        return officeAddress;
    }

    public String getOfficeCode() {
        return officeCode;
    }

    public String getOfficeDescription() {
        return officeDescription;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getParent() {
        return parent;
    }
}
