/*
 * Holds one shift request header returned in ShiftRequestResponse, with employee and approval ids
 * and a list of ShiftRequestDetail rows. Callers read the code, the date string and the detail
 * list through the getters.
 */
package app.employee4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ShiftRequest {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("shift_request_code")
    @Expose
    private String shiftRequestCode;
    @SerializedName("shift_request_date")
    @Expose
    private String shiftRequestDate;
    @SerializedName("id_employee")
    @Expose
    private Integer idEmployee;
    @SerializedName("id_current_approver")
    @Expose
    private Integer idCurrentApprover;
    /**
     * The approval state is kept only as ids, and no getter exposes them.
     */
    @SerializedName("id_approve_status")

    @Expose
    private Integer idApproveStatus;
    @SerializedName("id_document_type")

    @Expose
    private Integer idDocumentType;
    @SerializedName("employee_name")

    @Expose
    private String employeeName;
    @SerializedName("shift_request_details")

    @Expose
    private List<ShiftRequestDetail> shiftRequestDetails = null;

    public String getShiftRequestCode() {
        return shiftRequestCode;
    }

    public String getShiftRequestDate() {
        return shiftRequestDate;
    }

    public List<ShiftRequestDetail> getShiftRequestDetails() {
        return shiftRequestDetails;
    }
}
