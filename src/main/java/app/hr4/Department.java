/*
 * Maps one department record from JSON through Gson; the department name is the only value
 * readable through a getter.
 */
package app.hr4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Department implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("department_name")
    @Expose
    private String departmentName;

    @SerializedName("department_description")
    @Expose
    private String departmentDescription;

    @SerializedName("is_active")
    @Expose
    private Integer isActive;

    @SerializedName("department_code")
    @Expose
    private String departmentCode;

    /**
     * Object-typed, so a numeric parent id becomes a Double under Gson's defaults, while JSON null
     * or a missing key leaves null.
     */
    @SerializedName("id_parent_department")
    @Expose
    private Object idParentDepartment;

    @SerializedName("tree_code")
    @Expose
    private String treeCode;

    @SerializedName("order_no")
    @Expose
    private Integer orderNo;

    @SerializedName("id_head")
    @Expose
    private Integer idHead;

    public String getDepartmentName() {
        return departmentName;
    }

}
