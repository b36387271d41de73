/*
 * Middle layer of the profile: Gson fills it from UserProfileResponse's user_info key, and it
 * holds the employee and company parts.
 */
package app.user2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetail {

    @SerializedName("user_info")
    @Expose
    private EmployeeInfo userInfo;
    @SerializedName("comp_info")
    @Expose
    private Company compInfo;
    @SerializedName("user_type")
    @Expose
    private String userType;

    /**
     * Returns the user_info key of this nested object, an EmployeeInfo, which is distinct from the
     * outer user_info key.
     */
    public EmployeeInfo getEmployee() {
        return userInfo;
    }
}
