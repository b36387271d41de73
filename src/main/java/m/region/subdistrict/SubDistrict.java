/*
 * Gson model of a sub-district with its id, code and name and its parent district's id, code and
 * name. Only the id and the sub-district name have getters.
 */
package m.region.subdistrict;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubDistrict implements Serializable {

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
    /**
     * Typed Object, so it holds whatever JSON value is present, such as a number, a string or
     * null.
     */
    @Expose
    @SerializedName("id_ring_area")
    private Object idRingArea;
    @Expose
    @SerializedName("district_code")
    private String districtCode;
    @Expose
    @SerializedName("district_name")
    private String districtName;

    public Integer getId() {
        return id;
    }

    /**
     * Returns null if sub_district_name is missing.
     */
    public String getSubDistrictName() {
        return subDistrictName;
    }
}
