/*
 * Top-level group reply holding a status, a message and a single GroupInfo object under
 * "responses".
 */
package app.group;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupResponse {

    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("responses")
    private GroupInfo responses;

    /**
     * Null when "responses" is absent or JSON null.
     */
    public GroupInfo getResponses() {
        return responses;
    }

}
