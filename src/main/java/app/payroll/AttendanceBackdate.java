/*
 * Represents one attendance backdate request decoded by Gson: its code, payroll period and
 * employee, plus the DocumentApproval entries recorded against it. The raw ids for employee,
 * document type, approve status and current approver stay private. Getters instead expose the
 * employee code and name as the server sends them, so callers never resolve ids themselves.
 */
package app.payroll;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceBackdate {

    public String getAttendanceBackdateCode() {
        return attendanceBackdateCode;
    }

    public List<DocumentApproval> getDocumentApprovals() {
        return documentApprovals;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public Integer getId() {
        return id;
    }

    public String getPayrollPeriod() {
        return payrollPeriod;
    }

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("attendance_backdate_code")
    @Expose
    private String attendanceBackdateCode;
    @SerializedName("payroll_period")
    @Expose
    private String payrollPeriod;
    @SerializedName("id_employee")
    @Expose
    private Integer idEmployee;
    @SerializedName("id_document_type")
    @Expose
    private Object idDocumentType;
    @SerializedName("id_approve_status")
    @Expose
    private Integer idApproveStatus;
    @SerializedName("id_current_approver")
    @Expose
    private Integer idCurrentApprover;
    @SerializedName("employee_code")
    @Expose
    private String employeeCode;
    @SerializedName("employee_name")
    @Expose
    private String employeeName;
    /**
     * Both data_json fields must arrive as JSON strings; Gson throws on an object or array in
     * either key.
     */
    @SerializedName("data_json")
    @Expose
    private String dataJson;
    @SerializedName("data_json_approval")
    @Expose
    private String dataJsonApproval;
    /**
     * Null when document_approvals is absent, so getDocumentApprovals must be null-checked before
     * use.
     */
    @SerializedName("document_approvals")
    @Expose
    private List<DocumentApproval> documentApprovals = null;

}
