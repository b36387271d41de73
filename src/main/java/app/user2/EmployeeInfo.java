/*
 * Employee details bound by Gson from UserDetail's user_info key. Several getters have names that
 * differ from their fields, so check the returned field before renaming one.
 */
package app.user2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeInfo {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The code key binds here, but no getter returns it.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("department_name")
    @Expose
    private String departmentName;
    @SerializedName("position_name")
    @Expose
    private String positionName;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("gender_code")
    @Expose
    private String genderCode;
    @SerializedName("join_date")
    @Expose
    private String joinDate;
    @SerializedName("employee_code")
    @Expose
    private String employeeCode;
    @SerializedName("photo_path")
    @Expose
    private String photoPath;

    public String getAddress() {
        return address;
    }

    public String getDepartment() {
        return departmentName;
    }

    /**
     * Returns employee_code, not the code key above.
     */
    public String getCode() {
        return employeeCode;
    }

    /**
     * Returns join_date as its raw string; no date parsing happens here.
     */
    public String getDate() {
        return joinDate;
    }

    public String getPosition() {
        return positionName;
    }
}
