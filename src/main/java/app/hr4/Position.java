/*
 * Binds a position record by its JSON keys and exposes only the name. It implements Serializable,
 * which Java serialization of an Employee2 holding it requires.
 */
package app.hr4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Position implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * The Object type lets the department link arrive as null, as a number (read as a Double) or
     * in another shape without failing.
     */
    @Expose
    @SerializedName("id_department")
    private Object departmentId;
    @Expose
    @SerializedName("position_name")
    private String name;
    @Expose
    @SerializedName("position_code")
    private String code;
    @Expose
    @SerializedName("position_description")
    private Object description;
    @Expose
    @SerializedName("is_active")
    private Integer active;
    @Expose
    @SerializedName("id_position_group")
    private Integer positionGroupId;
    @Expose
    @SerializedName("id_job_level")
    private Object jobLevelId;

    public String getName() {
        return name;
    }
}
