/*
 * Holds an employee location record decoded by Gson. Only the geo_location text and the type
 * string are readable, and both return null when their keys are absent.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeLocation {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_employee")
    @Expose
    private Integer employeeId;
    @SerializedName("geo_location")
    @Expose
    private String geoLocation;
    @SerializedName("home_address")
    @Expose
    private String homeAddress;
    @SerializedName("type")
    @Expose
    private String type;

    public String getGeoLocation() {
        return geoLocation;
    }

    public String getType() {
        return type;
    }
}
