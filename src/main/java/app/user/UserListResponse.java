/*
 * Envelope whose responses key holds a plain array of User rather than a page; it stays null when
 * that key is absent.
 */
package app.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserListResponse {
    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("responses")
    private List<User> responses = null;

    public List<User> getResponses() {
        return responses;
    }

}
