/*
 * Holds one shift-switch request parsed by Gson. It pairs an employee, shift number and date with
 * counterpart fields ending in "switch", and adds readable names for both sides, the current
 * approver and status, and the list of approval steps. Getters return the parsed values as they
 * are, including the nested DocumentApproval list. The raw JSON text fields, the route and the
 * editable flag are filled but have no getter.
 */
package app.weldavio;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeldaVioRequest {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("id_employee")
    private Integer employeeId;
    /**
     * Every id here is a boxed Integer, so a missing key gives null. Compare ids with equals
     * rather than ==, because boxed values outside the small cached range are distinct objects.
     */
    @Expose
    @SerializedName("id_employee_switch")
    private Integer employeeSwitchId;
    /**
     * Shift dates stay as server strings; nothing here parses or compares them as dates.
     */
    @Expose
    @SerializedName("shift_date")
    private String shiftDate;
    @Expose
    @SerializedName("shift_date_switch")
    private String shiftDateSwitch;
    @Expose
    @SerializedName("id_shift_number")
    private Integer shiftNumberId;
    @Expose
    @SerializedName("id_shift_number_switch")
    private Integer shiftNumberSwitchId;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("id_current_approver")
    private Integer currentApproverId;
    @Expose
    @SerializedName("id_approve_status")
    private Integer approveStatusId;
    @Expose
    @SerializedName("id_document_type")
    private Object documentTypeId;
    @Expose
    @SerializedName("employee_name_switch")
    private String employeeNameSwitch;
    @Expose
    @SerializedName("shift_number_name")
    private String shiftNumberName;
    @Expose
    @SerializedName("shift_number_name_switch")
    private String shiftNumberNameSwitch;
    @Expose
    @SerializedName("current_approver_name")
    private String currentApproverName;
    @Expose
    @SerializedName("approve_status_name")
    private String approveStatusName;
    @Expose
    @SerializedName("editable")
    private Boolean editable;
    /**
     * Holds JSON text as a plain string that is never parsed here; a nested object or array sent
     * under this key makes parsing fail.
     */
    @Expose
    @SerializedName("data_json")
    private String dataJson;
    @Expose
    @SerializedName("data_json_approval")
    private String dataJsonApproval;
    @Expose
    @SerializedName("edit_shift_switch_request_route")
    private String editRequestRoute;
    @Expose
    @SerializedName("document_approvals")
    private List<DocumentApproval> documentApprovals = null;

    public String getApproveStatusName() {
        return approveStatusName;
    }

    public String getCurrentApproverName() {
        return currentApproverName;
    }

    public String getDescription() {
        return description;
    }

    public List<DocumentApproval> getDocumentApprovals() {
        return documentApprovals;
    }

    public String getEmployeeNameSwitch() {
        return employeeNameSwitch;
    }

    public Integer getId() {
        return id;
    }

    public Integer getEmployeeId() {
        return employeeId;
    }

    public Integer getEmployeeSwitchId() {
        return employeeSwitchId;
    }

    public Integer getShiftNumberId() {
        return shiftNumberId;
    }

    public Integer getShiftNumberSwitchId() {
        return shiftNumberSwitchId;
    }

    public String getShiftDate() {
        return shiftDate;
    }

    public String getShiftDateSwitch() {
        return shiftDateSwitch;
    }

    public String getShiftNumberName() {
        return shiftNumberName;
    }

    public String getShiftNumberNameSwitch() {
        return shiftNumberNameSwitch;
    }
}
