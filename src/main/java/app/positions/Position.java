/*
 * Decodes one position row, with code, name, group and optional department and level details, and
 * exposes its id, code and name. SerializedName comes from the import while Expose is written
 * fully qualified, which changes nothing in how Gson treats them.
 */
package app.positions;

import com.google.gson.annotations.SerializedName;

public class Position {

    @com.google.gson.annotations.Expose
    @SerializedName("id")
    private Integer id;
    /**
     * The department and level fields are Object, so a null, number or string from the JSON is
     * accepted without error, and callers must check the type.
     */
    @com.google.gson.annotations.Expose
    @SerializedName("id_department")
    private Object idDepartment;
    @com.google.gson.annotations.Expose
    @SerializedName("position_name")
    private String positionName;
    @com.google.gson.annotations.Expose
    @SerializedName("position_code")
    private String positionCode;
    @com.google.gson.annotations.Expose
    @SerializedName("position_description")
    private Object positionDescription;
    @com.google.gson.annotations.Expose
    @SerializedName("is_active")
    private Integer isActive;
    @com.google.gson.annotations.Expose
    @SerializedName("id_position_group")
    private Integer idPositionGroup;
    @com.google.gson.annotations.Expose
    @SerializedName("id_job_level")
    private Object idJobLevel;
    @com.google.gson.annotations.Expose
    @SerializedName("department_name")
    private Object departmentName;
    @com.google.gson.annotations.Expose
    @SerializedName("group_name")
    private String groupName;
    @com.google.gson.annotations.Expose
    @SerializedName("level_name")
    private Object levelName;
    @com.google.gson.annotations.Expose
    @SerializedName("data_json")
    private String dataJson;

    public Integer getId() {
        return id;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public String getPositionName() {
        return positionName;
    }
}
