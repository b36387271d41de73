/*
 * Holds one business-trip record that Gson fills from JSON. Each field gets the value of the
 * snake_case key named in its @SerializedName, and @Expose keeps the field when the Gson instance
 * skips unannotated fields. The nested approvals and their Employee and Parameter values are
 * Serializable too, so a whole record can go through Java serialization. Only some fields have
 * getters, and Gson writes the rest without anything here reading them.
 */
package app.hr2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BusinessTrip implements Serializable {


    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("business_trip_code")
    @Expose
    private String businessTripCode;

    /**
     * Boxed Integer, so it is null when the key is missing or JSON null, and unboxing it to int
     * would then throw a NullPointerException.
     */
    @SerializedName("id_employee")
    @Expose
    private Integer idEmployee;

    /**
     * Dates stay as the raw strings the server sends, with no parsing or format check.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;

    @SerializedName("end_date")
    @Expose
    private String endDate;

    @SerializedName("business_trip_description")
    @Expose
    private String description;

    @SerializedName("id_current_approver")
    @Expose
    private Integer idCurrentApprover;

    @SerializedName("id_approve_status")
    @Expose
    private Integer idApproveStatus;

    /**
     * Typed Object, so Gson stores null, a String, a Double for any JSON number, or a map for a
     * JSON object.
     */
    @SerializedName("id_document_type")
    @Expose
    private Object idDocumentType;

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

    /**
     * Must arrive as a JSON string, and Gson throws a JsonSyntaxException if an object is sent
     * here instead.
     */
    @SerializedName("data_json")
    @Expose
    private String dataJson;

    @SerializedName("data_json_approval")
    @Expose
    private String dataJsonApproval;

    @SerializedName("document_approvals")
    @Expose
    private List<DocumentApproval> documentApprovals = null;

    public String getDescription() {
        return description;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    /**
     * Returns the list Gson built, not a copy, so changes made by callers reach this record. It is
     * null when the key was absent.
     */
    public List<DocumentApproval> getDocumentApprovals() {
        return documentApprovals;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getId() {
        return id;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getStartDate() {
        return startDate;
    }
}
