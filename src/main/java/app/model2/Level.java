/*
 * Gson maps a level record from JSON. Only its name is readable by callers, while the id, code,
 * description and active flag stay private with no accessors.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Level {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("level_name")
    @Expose
    private String levelName;
    @SerializedName("level_code")
    @Expose
    private String levelCode;
    @SerializedName("level_description")
    @Expose
    private Object levelDescription;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;

    public String getLevelName() {
        return levelName;
    }
}
