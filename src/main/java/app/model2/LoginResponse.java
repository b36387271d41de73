/*
 * Decodes a login reply into a status flag, an API token, a message and two nested objects that
 * Gson builds from the user_info and user_login JSON objects.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("api_token")
    @Expose
    private String apiToken;
    @SerializedName("user_info")
    @Expose
    private UserProfile userInfo;
    @SerializedName("user_login")
    @Expose
    private UserAccount userLogin;
    @SerializedName("message")
    @Expose
    private String message;

    public String getApiToken() {
        return apiToken;
    }
    public String getMessage() {
        return message;
    }

    /**
     * Returns Boolean, not boolean, so a reply without status gives null, and testing the result
     * directly in an if throws a NullPointerException.
     */
    public Boolean getStatus() {
        return status;
    }

    public UserProfile getUserInfo() {
        return userInfo;
    }

    public UserAccount getUserLogin() {
        return userLogin;
    }

    
    
}
