/*
 * Gson model of one warning issued to an employee, one per element of a WarningPage's data array.
 * The employee's details come flattened alongside the warning itself.
 */
package app.warning;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WarningItem {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("id_employee")
    private Integer idEmployee;
    @Expose
    @SerializedName("warning_no")
    private Integer warningNo;
    /**
     * Raw string from the JSON; getWarningDate returns it unparsed.
     */
    @Expose
    @SerializedName("warning_date")
    private String warningDate;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("is_active")
    private Integer isActive;
    @Expose
    @SerializedName("employee_code")
    private String employeeCode;
    @Expose
    @SerializedName("employee_name")
    private String employeeName;
    @Expose
    @SerializedName("department_name")
    private String departmentName;
    @Expose
    @SerializedName("job_level_name")
    private String jobLevelName;
    /**
     * Nested JSON kept as an unparsed string, with no getter.
     */
    @Expose
    @SerializedName("data_json")
    private String dataJson;

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDescription() {
        return description;
    }

    public String getJobLevelName() {
        return jobLevelName;
    }

    public String getWarningDate() {
        return warningDate;
    }

    public Integer getWarningNo() {
        return warningNo;
    }
}
