/*
 * Represents one row of a shift request: which shift number applies to an employee between a start
 * date and an end date, plus the nested ShiftNumber and Employee objects when the JSON includes
 * them. Unlike the other models it has setters for the shift id and the dates, so an instance read
 * from JSON can be edited in place.
 */
package app.employee4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShiftRequestDetail {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_shift_request")
    @Expose
    private Integer idShiftRequest;
    @SerializedName("id_employee")
    @Expose
    private Integer idEmployee;
    @SerializedName("id_shift_number")
    @Expose
    private Integer idShiftNumber;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")

    @Expose
    private String endDate;
    @SerializedName("shift_number")

    @Expose
    private ShiftNumber shiftNumber;
    @SerializedName("employee")

    @Expose
    private Employee employee;

    /**
     * Changing idShiftNumber does not update the nested shiftNumber object, so after this call the
     * two can disagree.
     */
    public void setIdShiftNumber(Integer idShiftNumber) {
        this.idShiftNumber = idShiftNumber;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public Integer getIdEmployee() {
        return idEmployee;
    }

    public Integer getIdShiftNumber() {
        return idShiftNumber;
    }

    public Integer getIdShiftRequest() {
        return idShiftRequest;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Returns null when the employee key is absent from the JSON.
     */
    public Employee getEmployee() {
        return employee;
    }
}
