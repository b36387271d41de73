/*
 * One position assignment of an employee, decoded from an element of the data list in
 * PositionPage. It carries foreign ids for the position, office, department and job grade along
 * with their display names. Only the names, the grade code and the effective date have getters.
 */
package app.position2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PositionAssignment {

    @Expose
    @SerializedName("id")
    private Integer recordId;
    @Expose
    @SerializedName("id_employee")
    private Integer employeeId;
    @Expose
    @SerializedName("id_position")
    private Integer positionId;
    @Expose
    @SerializedName("id_office_location")
    private Integer officeLocationId;
    /**
     * Kept as a string, because no date parsing happens here.
     */
    @Expose
    @SerializedName("effective_date")
    private String effectiveDate;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("id_department")
    private Integer departmentId;
    @Expose
    @SerializedName("id_job_grade")
    private Integer jobGradeId;
    @Expose
    @SerializedName("department_name")
    private String departmentName;
    @Expose
    @SerializedName("job_level_name")
    private String jobLevelName;
    @Expose
    @SerializedName("grade_code")
    private String gradeCode;
    @Expose
    @SerializedName("position_name")
    private String positionName;
    @Expose
    @SerializedName("office_name")
    private String officeName;

    /**
     * data_json is held as one raw string and has no getter.
     */
    @Expose
    @SerializedName("data_json")
    private String dataJson;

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
