/*
 * Holds one department record that Gson decodes from snake_case keys. Only the name can be read
 * through a getter; the parent id, tree code, order number and head id are stored only by Gson.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Department {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("department_name")
    @Expose
    private String departmentName;
    /**
     * Declared as Object, so Gson fills it with a String, a Double for numbers, a map, a list or
     * null, depending on the JSON value.
     */
    @SerializedName("department_description")
    @Expose
    private Object departmentDescription;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("department_code")
    @Expose
    private String departmentCode;
    @SerializedName("id_parent_department")
    @Expose
    private Integer idParentDepartment;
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
