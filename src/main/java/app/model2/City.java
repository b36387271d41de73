/*
 * Holds one city record that Gson decodes from snake_case JSON keys named by @SerializedName. No
 * accessors are declared, so the values are reached only through Gson or reflection.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class City {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("city_code")
    @Expose
    private String cityCode;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("id_state")
    @Expose
    private Integer idState;
    @SerializedName("city_description")
    @Expose
    private Object cityDescription;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("timezone")
    @Expose
    private String timezone;

}
