/*
 * One changed field inside an employee update request, bound by Gson from the
 * "employee_update_detail" array. The accessors return the table and field touched and the
 * readable parameter names before and after the change.
 */
package app.hr.approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeUpdateDetail implements java.io.Serializable {

    @SerializedName("id")
    @Expose
    private Integer detailId;

    @SerializedName("id_employee_update")
    @Expose
    private Integer employeeUpdateId;

    @SerializedName("field")
    @Expose
    private String changedField;

    @SerializedName("value_before")
    @Expose
    private String valueBefore;

    @SerializedName("value_after")
    @Expose
    private String valueAfter;

    @SerializedName("table_name")
    @Expose
    private String tableName;

    /**
     * Typed Object, so a numeric id arrives as Double and a string stays String.
     */
    @SerializedName("id_value")
    @Expose
    private Object idValue;

    @SerializedName("order_seq")
    @Expose
    private Integer orderSeq;

    /**
     * Readable names for parameter-coded values; the raw valueBefore/valueAfter strings are kept
     * but have no getter.
     */
    @SerializedName("param_name_after")
    @Expose
    private String paramNameAfter;

    @SerializedName("param_name_before")
    @Expose
    private String paramNameBefore;

    public String getTableName() {
        return tableName;
    }

    public String getChangedField() {
        return changedField;
    }

    public String getParamNameAfter() {
        return paramNameAfter;
    }

    public String getParamNameBefore() {
        return paramNameBefore;
    }
}
