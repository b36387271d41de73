/*
 * One office-location row from the paged office list; Gson fills its ids and name, and only
 * officeName can be read back.
 */
package app.office;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfficeLocation {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("id_office_location")
    private Integer idOfficeLocation;
    @Expose
    @SerializedName("id_employee")
    private Integer idEmployee;
    @Expose
    @SerializedName("id_location")
    private Integer idLocation;
    @Expose
    @SerializedName("office_name")
    private String officeName;


    /**
     * Null if the row has no office_name key.
     */
    public String getOfficeName() {
        return officeName;
    }
}
