/*
 * Holds one department record parsed by Gson from the department object inside an employee record,
 * with each @SerializedName tying a field to its snake_case key. id_parent_department is typed
 * Object, so Gson keeps whatever JSON value arrives there: null, a String, a Double for any
 * number, or a map.
 */
package app.hr.model3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Department {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("department_name")
    private String departmentName;
    @Expose
    @SerializedName("department_description")
    private String departmentDescription;
    @Expose
    @SerializedName("is_active")
    private Integer isActive;
    @Expose
    @SerializedName("department_code")
    private String departmentCode;
    @Expose
    @SerializedName("id_parent_department")
    private Object idParentDepartment;
    @Expose
    @SerializedName("tree_code")
    private String treeCode;
    @Expose
    @SerializedName("order_no")
    private Integer orderNo;
    @Expose
    @SerializedName("id_head")
    private Integer idHead;

}
