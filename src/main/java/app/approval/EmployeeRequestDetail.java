/*
 * Holds one employee row listed under an EmployeeRequest, decoded by Gson from an element of the
 * employee_request_detail array. The four getters expose code, name, department and level, while
 * id and employeeRequestId are read in but stay private.
 */
package app.approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmployeeRequestDetail implements Serializable{

@SerializedName("id")
@Expose
private Integer id;
@SerializedName("id_employee_request")
@Expose
private Integer employeeRequestId;
@SerializedName("employee_code")
@Expose
private String employeeCode;
@SerializedName("employee_name")
@Expose
private String employeeName;
@SerializedName("department_name")
@Expose
private String departmentName;
@SerializedName("level_name")
@Expose
private String levelName;

    public String getDepartmentName() {
        return departmentName;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getLevelName() {
        return levelName;
    }
}
