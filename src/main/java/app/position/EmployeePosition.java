/*
 * Gson-mapped model of one entry in an employee's position history, listed in PositionPage's data
 * array. Only the department, effective date, grade code, job level, office and position names
 * have getters. The ids, active flag, description and raw data_json text are parsed but not
 * exposed.
 */
package app.position;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeePosition {

    @SerializedName("id")
    @Expose
    private Integer recordId;
    @SerializedName("id_employee")
    @Expose
    private Integer employeeId;
    @SerializedName("id_position")
    @Expose
    private Integer positionId;
    /**
     * Object, so Gson stores whatever JSON type arrives, such as a String for text, or null.
     */
    @SerializedName("description")
    @Expose
    private Object description;
    /**
     * Read as a JSON number; a true or false value in the payload would make Gson reject it.
     */
    @SerializedName("is_active")
    @Expose
    private Integer active;
    @SerializedName("id_office_location")
    @Expose
    private Integer officeLocationId;
    @SerializedName("effective_date")
    @Expose
    private String effectiveDate;
    @SerializedName("department_name")
    @Expose
    private String departmentName;
    @SerializedName("job_level_name")
    @Expose
    private String jobLevelName;
    @SerializedName("position_name")
    @Expose
    private String positionName;
    @SerializedName("office_name")
    @Expose
    private String officeName;
    @SerializedName("data_json")
    @Expose
    private String dataJson;
    @SerializedName("grade_code")
    @Expose
    private String gradeCode;

    public String getDepartmentName() {
        return departmentName;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getGradeCode() {
        return gradeCode;
    }


    public String getJobLevelName() {
        return jobLevelName;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getPositionName() {
        return positionName;
    }
}
