/*
 * Gson model of one recruitment event row, holding position, office and requesting-employee names
 * already flattened into strings, plus the nested approval trail. It sits in PagedResult's data
 * list and carries a list of ApprovalRecord, each linking an Employee and a ParamItem status, so
 * one parse builds the whole tree. Getter names follow the JSON keys rather than the field names:
 * getId returns eventId and getRecruitmentEventCode returns eventCode.
 */
package app.hr.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class RecruitmentEvent {

    @SerializedName("id")
    @Expose
    private Integer eventId;

    @SerializedName("recruitment_event_code")
    @Expose
    private String eventCode;

    @SerializedName("recruitment_event_name")
    @Expose
    private String eventName;

    @SerializedName("recruitment_event_location")
    @Expose
    private String eventLocation;

    /**
     * Start and end dates stay as the raw JSON strings; nothing here parses them or checks their
     * order.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;

    @SerializedName("end_date")
    @Expose
    private String endDate;

    @SerializedName("recruitment_event_description")
    @Expose
    private String eventDescription;

    @SerializedName("id_city")
    @Expose
    private Object cityId;

    @SerializedName("is_active")
    @Expose
    private Integer activeFlag;

    @SerializedName("id_position")
    @Expose
    private Integer positionId;

    @SerializedName("id_current_approver")
    @Expose
    private Integer currentApproverId;

    @SerializedName("id_approve_status")
    @Expose
    private Integer approveStatusId;

    @SerializedName("id_gender")
    @Expose
    private Integer genderId;

    /**
     * Range pairs such as ages, experience and salary are stored as sent, and nothing here checks
     * that the from value is at or below the to value.
     */
    @SerializedName("from_age")
    @Expose
    private Integer fromAge;

    @SerializedName("to_age")
    @Expose
    private Integer toAge;

    @SerializedName("from_years_experience")
    @Expose
    private Integer fromExperience;

    @SerializedName("to_years_experience")
    @Expose
    private Integer toExperience;

    @SerializedName("id_education")
    @Expose
    private Integer educationId;

    @SerializedName("start_day")
    @Expose
    private Integer startDay;

    @SerializedName("end_day")
    @Expose
    private Integer endDay;

    @SerializedName("id_working_hours_type")
    @Expose
    private Integer workingHoursTypeId;

    @SerializedName("benefit")
    @Expose
    private String benefit;

    @SerializedName("need")
    @Expose
    private Integer need;

    @SerializedName("id_employee")
    @Expose
    private Integer employeeId;

    @SerializedName("id_office_location")
    @Expose
    private Integer officeLocationId;

    /**
     * A salary above 2147483647 does not fit an Integer, and Gson then throws a
     * JsonSyntaxException that fails the whole response parse.
     */
    @SerializedName("from_salary")
    @Expose
    private Integer fromSalary;

    @SerializedName("to_salary")
    @Expose
    private Integer toSalary;

    @SerializedName("major")
    @Expose
    private String major;

    @SerializedName("minimum_qualification")
    @Expose
    private Object minimumQualification;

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

    @SerializedName("position_name")
    @Expose
    private String positionName;

    @SerializedName("office_name")
    @Expose
    private String officeName;

    /**
     * Must arrive as a JSON string or null, because a nested JSON object under this key makes Gson
     * throw when it reads into a String field.
     */
    @SerializedName("data_json")
    @Expose
    private String dataJson;

    @SerializedName("data_json_approval")
    @Expose
    private String dataJsonApproval;

    /**
     * Stays null if the key is missing. The getter returns this same list, so any change a caller
     * makes to it shows up in the event.
     */
    @SerializedName("document_approvals")
    @Expose
    private List<ApprovalRecord> documentApprovals = null;

    public String getDepartmentName() {
        return departmentName;
    }

    public List<ApprovalRecord> getDocumentApprovals() {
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

    /**
     * Returns eventId, which is mapped from the JSON key id.
     */
    public Integer getId() {
        return eventId;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getRecruitmentEventCode() {
        return eventCode;
    }

    public String getRecruitmentEventDescription() {
        return eventDescription;
    }

    public String getRecruitmentEventName() {
        return eventName;
    }

    public String getStartDate() {
        return startDate;
    }
}
