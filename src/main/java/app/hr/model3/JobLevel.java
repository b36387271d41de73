/*
 * Gson model of the job_level object in an employee record. Employee.getLevel does not read this
 * object; it returns the flat level_name key instead.
 */
package app.hr.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobLevel {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("level_name")
    private String levelName;
    @Expose
    @SerializedName("level_code")
    private String levelCode;
    @Expose
    @SerializedName("level_description")
    private String levelDescription;
    @Expose
    @SerializedName("is_active")
    private Integer isActive;

}
