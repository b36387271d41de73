/*
 * Gson model of one shift swap request between two employees: the requester's date, shift id and
 * shift name sit beside matching _switch fields for the other side. It is an element of
 * ShiftChangeRequestPage's data list and carries its approval trail as a list of Approval, each
 * with its approver Employee and status Parameter. The getters cover the display fields, while
 * ids, times and JSON text stay private.
 */
package app.v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShiftChangeRequest {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_employee")
    @Expose
    private Integer idEmployee;
    @SerializedName("id_employee_switch")
    @Expose
    private Integer idEmployeeSwitch;
    @SerializedName("shift_date")
    @Expose
    private String shiftDate;
    /**
     * Pairs with shift_date: each requester field has a _switch twin for the other employee, and
     * reading the wrong one shows the wrong side of the swap.
     */
    @SerializedName("shift_date_switch")
    @Expose
    private String shiftDateSwitch;
    @SerializedName("id_shift_number")
    @Expose
    private Integer idShiftNumber;
    @SerializedName("id_shift_number_switch")
    @Expose
    private Integer idShiftNumberSwitch;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("id_current_approver")
    @Expose
    private Integer idCurrentApprover;
    @SerializedName("id_approve_status")
    @Expose
    private Integer idApproveStatus;
    @SerializedName("id_document_type")
    @Expose
    private Object idDocumentType;
    @SerializedName("shift_number_name")
    @Expose
    private String shiftNumberName;
    /**
     * Start and end times are Object, so a JSON time string comes back as a String and a JSON null
     * stays null.
     */
    @SerializedName("shift_number_start_time")
    @Expose
    private Object shiftNumberStartTime;
    @SerializedName("shift_number_end_time")
    @Expose
    private Object shiftNumberEndTime;
    @SerializedName("shift_number_switch_name")
    @Expose
    private String shiftNumberSwitchName;
    @SerializedName("shift_number_switch_start_time")
    @Expose
    private Object shiftNumberSwitchStartTime;
    @SerializedName("shift_number_switch_end_time")
    @Expose
    private Object shiftNumberSwitchEndTime;
    @SerializedName("request_employee_name")
    @Expose
    private String requestEmployeeName;
    @SerializedName("employee_name_switch")
    @Expose
    private String employeeNameSwitch;
    @SerializedName("approver_employee_name")
    @Expose
    private String approverEmployeeName;
    @SerializedName("data_json")
    @Expose
    private String dataJson;
    @SerializedName("data_json_approval")
    @Expose
    private String dataJsonApproval;
    /**
     * Null, not an empty list, when the key is absent or null; the getter hands back this same
     * list, so changes made through it alter the model.
     */
    @SerializedName("document_approvals")
    @Expose
    private List<Approval> documentApprovals = null;

    public String getDescription() {
        return description;
    }

    public List<Approval> getDocumentApprovals() {
        return documentApprovals;
    }

    public String getEmployeeNameSwitch() {
        return employeeNameSwitch;
    }

    public Integer getId() {
        return id;
    }

    public String getRequestEmployeeName() {
        return requestEmployeeName;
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

    public String getShiftNumberSwitchName() {
        return shiftNumberSwitchName;
    }
}
