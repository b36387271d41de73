/*
 * One node of an organisation tree as sent in JSON. It pairs a tree code with the employee's name,
 * code and numeric id. Getters expose the employee fields.
 */
package app.orgtree;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrgTreeItem {
    /**
     * The tree code stays as raw text. This class does not interpret the hierarchy it encodes.
     */
    @SerializedName("tree_code")
    @Expose
    private String treeCode;
    @SerializedName("employee_name")
    @Expose
    private String employeeName;
    @SerializedName("employee_code")
    @Expose
    private String employeeCode;
    @SerializedName("employee_id")
    @Expose
    private Integer employeeId;


    public String getEmployeeCode() {
        return employeeCode;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }
}
