/*
 * Gson envelope for a group response: the "responses" object becomes a GroupItem, while status and
 * message are parsed but have no getter.
 */
package app.groups;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @Expose

    @SerializedName("status")
    private Boolean status;
    @Expose

    @SerializedName("message")
    private String message;
    @Expose

    @SerializedName("responses")
    private GroupItem responses;

    public GroupItem getResponses() {
        return responses;
    }

}
