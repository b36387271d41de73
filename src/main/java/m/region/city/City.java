/*
 * Gson model of a city. It holds its own id, code and name, the owning state's id, code and name,
 * and a map code, and it exposes only the name and the id.
 */
package m.region.city;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class City implements Serializable {

    /**
     * Integer rather than int, so a missing id reads as null.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("city_code")
    private String cityCode;
    @Expose
    @SerializedName("city_name")
    private String cityName;
    @Expose
    @SerializedName("id_state")
    private Integer idState;
    @Expose
    @SerializedName("city_description")
    private Object cityDescription;
    @Expose
    @SerializedName("is_active")
    private Integer isActive;
    /**
     * Timezone stays a plain string and is not turned into a time-zone object.
     */
    @Expose
    @SerializedName("timezone")
    private String timezone;
    @Expose
    @SerializedName("state_code")
    private String stateCode;
    @Expose
    @SerializedName("state_name")
    private String stateName;
    @Expose
    @SerializedName("map_code")
    private String mapCode;
    @Expose
    @SerializedName("map_name")
    private Object mapName;

    public String getCityName() {
        return cityName;
    }

    public Integer getId() {
        return id;
    }
}
