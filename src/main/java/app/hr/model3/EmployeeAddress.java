/*
 * Gson model for one entry of an employee's address list, linked to the employee by id_employee.
 * Only the geo_location and type strings have getters, and each returns null when its key is
 * missing.
 */
package app.hr.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeAddress {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("id_employee")
    private Integer idEmployee;
    @Expose
    @SerializedName("geo_location")
    private String geoLocation;
    @Expose
    @SerializedName("home_address")
    private String homeAddress;
    @Expose
    @SerializedName("type")
    private String type;

    public String getGeoLocation() {
        return geoLocation;
    }

    public String getType() {
        return type;
    }

}
