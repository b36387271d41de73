/*
 * Holds a position row decoded by Gson, and only the position name is readable. The department id
 * and description are Object, so they accept null or any JSON type, while the active flag and
 * group id must be numeric.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PositionInfo {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_department")
    @Expose
    private Object departmentId;
    @SerializedName("position_name")
    @Expose
    private String positionName;
    @SerializedName("position_code")
    @Expose
    private String positionCode;
    @SerializedName("position_description")
    @Expose
    private Object positionDescription;
    @SerializedName("is_active")
    @Expose
    private Integer active;
    @SerializedName("id_position_group")
    @Expose
    private Integer positionGroupId;

    public String getPositionName() {
        return positionName;
    }
}
