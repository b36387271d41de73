/*
 * Maps one city entry of a JSON city list, including its state code and state name, onto fields by
 * the key in each SerializedName. Only the city name and id have getters, and the other fields are
 * read by Gson but not exposed.
 */
package app.city;

import com.google.gson.annotations.SerializedName;

public class City {
    @com.google.gson.annotations.Expose
    @SerializedName("id")
    private Integer cityId;
    @com.google.gson.annotations.Expose
    @SerializedName("city_code")
    private String cityCode;
    @com.google.gson.annotations.Expose
    @SerializedName("city_name")
    private String cityName;
    @com.google.gson.annotations.Expose
    @SerializedName("id_state")
    private Integer stateId;
    /**
     * The Object type lets this key, and the two map keys below, hold null, a string or any other
     * JSON value without a parse error.
     */
    @com.google.gson.annotations.Expose
    @SerializedName("city_description")
    private Object cityDescription;
    @com.google.gson.annotations.Expose
    @SerializedName("is_active")
    private Integer active;
    @com.google.gson.annotations.Expose
    @SerializedName("timezone")
    private String timezone;
    @com.google.gson.annotations.Expose
    @SerializedName("state_code")
    private String stateCode;
    @com.google.gson.annotations.Expose
    @SerializedName("state_name")
    private String stateName;
    @com.google.gson.annotations.Expose
    @SerializedName("map_code")
    private Object mapCode;
    @com.google.gson.annotations.Expose
    @SerializedName("map_name")
    private Object mapName;
    @com.google.gson.annotations.Expose
    @SerializedName("data_json")
    private String dataJson;

    public String getCityName() {
        return cityName;
    }

    public Integer getCityId() {
        return cityId;
    }
}
