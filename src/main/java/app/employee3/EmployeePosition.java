/*
 * Holds one position record of an employee from JSON: ids for the employee, position and office
 * location, plus the department, job level, position and office names and an effective date.
 * PositionPage lists these under data, and the getters expose only the names and the date.
 */
package app.employee3;

public class EmployeePosition {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    private Integer id;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_employee")
    private Integer employeeId;
    /**
     * Typed as Object so null or any JSON type fits. By default Gson gives a String for text and a
     * Double for a number.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("description")
    private Object description;
    /**
     * is_active is read as a number, not a boolean, so a JSON true here would fail to parse into
     * Integer.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("is_active")
    private Integer active;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_position")
    private Integer positionId;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_office_location")
    private Integer officeLocationId;
    /**
     * The effective date stays as the raw JSON string, and getEffectiveDate returns it as received
     * without parsing.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("effective_date")
    private String effectiveDate;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("department_name")
    private String departmentName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("job_level_name")
    private String jobLevelName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("position_name")
    private String positionName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("office_name")
    private String officeName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("data_json")
    private String dataJson;

    public String getDepartmentName() {
        return departmentName;
    }

    public String getEffectiveDate() {
        return effectiveDate;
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
