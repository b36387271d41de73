/*
 * Holds a sub-district row along with its district, city and state names and ids, decoded by Gson
 * from one flat JSON object. The whole place hierarchy therefore comes from a single record.
 * Getters expose every name and id except the code, description, active flag and ring area.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubDistrictDetail {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("sub_district_code")
    @Expose
    private String subDistrictCode;
    @SerializedName("sub_district_name")
    @Expose
    private String subDistrictName;
    @SerializedName("id_district")
    @Expose
    private Integer districtId;
    @SerializedName("sub_district_description")
    @Expose
    private Object subDistrictDescription;
    @SerializedName("is_active")
    @Expose
    private Integer active;
    /**
     * Object-typed, so a null or any JSON type is accepted here without breaking parsing.
     */
    @SerializedName("id_ring_area")
    @Expose
    private Object ringAreaId;
    @SerializedName("district_name")
    @Expose
    private String districtName;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("state_name")
    @Expose
    private String stateName;
    @SerializedName("id_state")
    @Expose
    private Integer stateId;
    @SerializedName("id_city")
    @Expose
    private Integer cityId;

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    /**
     * Ids are boxed Integers and return null when their keys are absent, so unboxing them directly
     * can throw a NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public Integer getDistrictId() {
        return districtId;
    }

    public Integer getCityId() {
        return cityId;
    }

    public Integer getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public String getSubDistrictName() {
        return subDistrictName;
    }
}
