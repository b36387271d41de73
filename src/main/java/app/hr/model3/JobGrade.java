/*
 * Gson model of the job_grade object in an employee record. It has no getters, and its grade_name
 * is typed Object, unlike Employee's flat grade_name string that getGrade returns.
 */
package app.hr.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobGrade {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("grade_code")
    private String gradeCode;
    @Expose
    @SerializedName("grade_name")
    private Object gradeName;
    @Expose
    @SerializedName("grade_description")
    private Object gradeDescription;
    @Expose
    @SerializedName("is_active")
    private Integer isActive;
    @Expose
    @SerializedName("overtime_tariff")
    private Integer overtimeTariff;

}
