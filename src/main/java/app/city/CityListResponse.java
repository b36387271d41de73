/*
 * Wraps a city list reply in which responses is a JSON array of City objects, unlike the single
 * page object found under responses in the other reply classes.
 */
package app.city;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityListResponse {
    @com.google.gson.annotations.Expose
    @SerializedName("status")
    private Boolean status;
    @com.google.gson.annotations.Expose
    @SerializedName("responses")
    private List<City> cities = null;

    public List<City> getCities() {
        return cities;
    }
}
