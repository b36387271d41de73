/*
 * Gson model of the sub-district object nested under sub_district_home in an employee record, kept
 * apart from the sub_district one. Its keys and getters match SubDistrict field for field, but the
 * two classes are separate, so adding a key to one does not add it to the other. Getters return
 * ids and names of the sub-district, district, city and state as they are.
 */
package app.hr.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubDistrictHome {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("sub_district_code")
    private String subDistrictCode;
    @Expose
    @SerializedName("sub_district_name")
    private String subDistrictName;
    @Expose
    @SerializedName("id_district")
    private Integer idDistrict;
    @Expose
    @SerializedName("sub_district_description")
    private Object subDistrictDescription;
    @Expose
    @SerializedName("is_active")
    private Integer isActive;
    @Expose
    @SerializedName("id_ring_area")
    private Object idRingArea;
    /**
     * The names are separate keys from their ids and are parsed independently, so a name and its
     * id can disagree on being null.
     */
    @Expose
    @SerializedName("district_name")
    private String districtName;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("state_name")
    private String stateName;
    @Expose
    @SerializedName("id_city")
    private Integer idCity;
    @Expose
    @SerializedName("id_state")
    private Integer idState;

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIdCity() {
        return idCity;
    }

    public Integer getIdDistrict() {
        return idDistrict;
    }

    public Integer getIdState() {
        return idState;
    }

    public String getStateName() {
        return stateName;
    }

    public String getSubDistrictName() {
        return subDistrictName;
    }

}
