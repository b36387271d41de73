/*
 * Holds the user part of a login reply decoded by Gson: nested employee, company, location and
 * language objects, a user type string, and four string lists of access and module entries.
 * Getters return the decoded values directly, so a missing key gives null.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfile {
    /**
     * The key user_info appears at two levels: LoginResponse maps it to this class, and here the
     * same key maps to Employee.
     */
    @SerializedName("user_info")
    @Expose
    private Employee userInfo;
    @SerializedName("comp_info")
    @Expose
    private Company compInfo;
    @SerializedName("geo_info")
    @Expose
    private GeoLocation geoInfo;
    @SerializedName("lang_data")
    @Expose
    private ApiResponse langData;
    @SerializedName("user_type")
    @Expose
    private String userType;
    @SerializedName("user_access")
    @Expose
    private List<String> userAccess;
    @SerializedName("role_access")
    @Expose
    private List<String> roleAccess;
    @SerializedName("user_module")
    @Expose
    private List<String> userModule;
    @SerializedName("user_module_item")
    @Expose
    private List<String> userModuleItem;

    /**
     * Gson calls this no-argument constructor and then sets only the keys present in the JSON, so
     * a list whose key is absent stays null and callers must check for null before iterating.
     */
    public UserProfile() {
        userAccess = null;
        roleAccess = null;
        userModule = null;
        userModuleItem = null;
    }

    public Company getCompInfo() {
        return compInfo;
    }

    public ApiResponse getLangData() {
        return langData;
    }

    public List<String> getRoleAccess() {
        return roleAccess;
    }

    public List<String> getUserAccess() {
        return userAccess;
    }

    public Employee getUserInfo() {
        return userInfo;
    }

    public String getUserType() {
        return userType;
    }

    public List<String> getUserModule() {
        return userModule;
    }

    public List<String> getUserModuleItem() {
        return userModuleItem;
    }

    
    
}
