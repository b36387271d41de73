/*
 * Gson fills each field from the snake_case JSON key named in its annotation, and the getters hand
 * the values out unchanged.
 */
package app.employee.experience;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One earlier job of the employee, as the work-experience list shows it.
 */
public class WorkExperience {

    /**
     * Boxed Integer, so it is null when the row has no "id".
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("company_name")
    @Expose
    private String companyName;
    @SerializedName("company_address")
    @Expose
    private String companyAddress;
    @SerializedName("position_name")
    @Expose
    private String positionName;
    /**
     * Dates stay as the raw strings the server sends; no parsing or format check happens here.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;

    public Integer getId() {
        return id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
