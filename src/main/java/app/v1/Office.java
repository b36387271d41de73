/*
 * Gson model of one office record, each field bound to a snake_case JSON key by @SerializedName;
 * it arrives as an element of OfficeResponse's list, and only id, code and name can be read back
 * out.
 */
package app.v1;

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
    /**
     * Object fields take any JSON shape: Gson yields a String, a Double for a number, a map for an
     * object, or null.
     */
    @SerializedName("office_description")
    @Expose
    private Object officeDescription;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("geo_location")
    @Expose
    private Object geoLocation;
    @SerializedName("id_city")
    @Expose
    private Object idCity;
    @SerializedName("id_parent")
    @Expose
    private Integer idParent;
    @SerializedName("max_absence_distance")
    @Expose
    private Integer maxAbsenceDistance;
    @SerializedName("city_name")
    @Expose
    private Object cityName;
    @SerializedName("parent")
    @Expose
    private String parent;
    /**
     * Kept as raw text; if the JSON holds an object here rather than a string, parsing fails.
     */
    @SerializedName("data_json")
    @Expose
    private String dataJson;
    @SerializedName("office_location_slot_route")
    @Expose
    private String officeLocationSlotRoute;

    public Integer getId() {
        return id;
    }

    public String getOfficeCode() {
        return officeCode;
    }

    public String getOfficeName() {
        return officeName;
    }
}
