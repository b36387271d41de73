/*
 * Holds one business-trip record decoded by Gson from JSON. Gson fills each private field by
 * reflection from the key in its SerializedName annotation. Records arrive in a PagedList's data
 * list, and each carries its approval chain as DocumentApproval entries that link to an Employee
 * and a ParamDetail status. Only some fields have getters.
 */
package app.approval2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusinessTrip {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("business_trip_code")
    @Expose
    private String businessTripCode;
    @SerializedName("id_employee")
    @Expose
    private Integer idEmployee;
    /**
     * Start and end dates stay as the raw JSON strings, so any parsing or formatting falls to
     * whoever calls getStartDate or getEndDate.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("business_trip_description")
    @Expose
    private String businessTripDescription;
    @SerializedName("id_current_approver")
    @Expose
    private Integer idCurrentApprover;
    @SerializedName("id_approve_status")
    @Expose
    private Integer idApproveStatus;
    /**
     * Typed as Object so any JSON value is accepted: Gson stores a number here as a Double, text
     * as a String and a nested object as a map.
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
    @SerializedName("approve_status_name")
    @Expose
    private String approveStatusName;
    @SerializedName("approve_status_code")
    @Expose
    private String approveStatusCode;
    @SerializedName("current_approver_name")
    @Expose
    private String currentApproverName;
    /**
     * Both payload fields are kept as undecoded strings, so Gson expects a JSON string under each
     * of these keys.
     */
    @SerializedName("data_json_approval")
    @Expose
    private String dataJsonApproval;
    @SerializedName("data_json")
    @Expose
    private String dataJson;
    /**
     * Stays null when the key is absent or null in the JSON, so getDocumentApprovals can return
     * null and callers must check before iterating.
     */
    @SerializedName("document_approvals")
    @Expose
    private List<DocumentApproval> documentApprovals = null;

    public String getApproveStatusName(){
        return approveStatusName;
    }

    public String getBusinessTripDescription(){
        return businessTripDescription;
    }

    public String getCurrentApproverName(){
        return currentApproverName;
    }

    public List<DocumentApproval> getDocumentApprovals(){
        return documentApprovals;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getId() {
        return id;
    }

    public String getStartDate() {
        return startDate;
    }
}
