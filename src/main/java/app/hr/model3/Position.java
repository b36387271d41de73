/*
 * Gson model of the position object in an employee record, with no getters. id_department and
 * id_job_level are typed Object, so a number there arrives as a Double.
 */
package app.hr.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Position {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("id_department")
    private Object idDepartment;
    @Expose
    @SerializedName("position_name")
    private String positionName;
    @Expose
    @SerializedName("position_code")
    private String positionCode;
    @Expose
    @SerializedName("position_description")
    private Object positionDescription;
    @Expose
    @SerializedName("is_active")
    private Integer isActive;
    @Expose
    @SerializedName("id_position_group")
    private Integer idPositionGroup;
    @Expose
    @SerializedName("id_job_level")
    private Object idJobLevel;

}
