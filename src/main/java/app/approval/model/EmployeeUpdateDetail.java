/*
 * One changed field inside an update request, giving the field, the table it belongs to, and the
 * display names before and after the change. Only these four values have getters.
 */
package app.approval.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;

public class EmployeeUpdateDetail implements Serializable {

    @Getter @SerializedName("field")                @Expose private String field;
    /**
     * These are display names, distinct from value_before and value_after below, which hold the
     * raw stored values and are not exposed.
     */
    @Getter @SerializedName("param_name_after")     @Expose private String paramNameAfter;
    @Getter @SerializedName("param_name_before")    @Expose private String paramNameBefore;
    @Getter @SerializedName("table_name")           @Expose private String tableName;

    // Hidden Field
    @SerializedName("id")                   @Expose private Integer id;
    @SerializedName("id_employee_update")   @Expose private Integer idEmployeeUpdate;
    @SerializedName("value_before")         @Expose private String valueBefore;
    @SerializedName("value_after")          @Expose private String valueAfter;
    /**
     * Typed as Object, so a numeric id arrives as a Double; for example, 7 becomes 7.0.
     */
    @SerializedName("id_value")             @Expose private Object idValue;
    @SerializedName("order_seq")            @Expose private Object orderSeq;
    @SerializedName("employee_code")        @Expose private String employeeCode;
    @SerializedName("employee_name")        @Expose private String employeeName;
    @SerializedName("department_name")      @Expose private String departmentName;
    @SerializedName("level_name")           @Expose private String levelName;
}
