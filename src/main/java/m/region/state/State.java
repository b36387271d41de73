/*
 * Gson model of a state that holds its id, code and name, the owning country's id, code and name,
 * and map fields. It exposes only the id and the state name.
 */
package m.region.state;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class State implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("state_code")
    private String stateCode;
    @Expose
    @SerializedName("state_name")
    private String stateName;
    @Expose
    @SerializedName("id_country")
    private Integer idCountry;
    @Expose
    @SerializedName("state_description")
    private Object stateDescription;
    @Expose
    @SerializedName("is_active")
    private Integer isActive;
    @Expose
    @SerializedName("country_code")
    private String countryCode;
    @Expose
    @SerializedName("country_name")
    private String countryName;
    /**
     * String here, while map_name beside it is typed Object.
     */
    @Expose
    @SerializedName("map_code")
    private String mapCode;
    @Expose
    @SerializedName("map_name")
    private Object mapName;

    /**
     * Integer, so unboxing a missing id throws NullPointerException.
     */
    public Integer getId() {
        return id;
    }

    public String getStateName() {
        return stateName;
    }
}
