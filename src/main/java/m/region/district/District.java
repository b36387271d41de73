/*
 * Gson model of a district that records its own id, code and name next to the parent city's and
 * state's codes and names, and it exposes only the name and the id.
 */
package m.region.district;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class District implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("district_code")
    private String districtCode;
    @Expose
    @SerializedName("district_name")
    private String districtName;
    @Expose
    @SerializedName("id_city")
    private Integer idCity;
    @Expose
    @SerializedName("district_description")
    private Object districtDescription;
    @Expose
    @SerializedName("is_active")
    private Integer isActive;
    @Expose
    @SerializedName("city_code")
    private String cityCode;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("state_code")
    private String stateCode;
    @Expose
    @SerializedName("state_name")
    private String stateName;
    /**
     * Unlike City, where map_code is a String, here map_code is typed Object, so it may hold a
     * string, a number or null.
     */
    @Expose
    @SerializedName("map_code")
    private Object mapCode;
    @Expose
    @SerializedName("map_name")
    private Object mapName;

    /**
     * May return null when district_name is missing from the JSON.
     */
    public String getDistrictName() {
        return districtName;
    }

    public Integer getId() {
        return id;
    }
}
