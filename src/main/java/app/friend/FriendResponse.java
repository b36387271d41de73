/*
 * Top-level wrapper of a friend reply, pairing the JSON status flag with the FriendPage found
 * under responses.
 */
package app.friend;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FriendResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private FriendPage responses;

    public FriendPage getResponses() {
        return responses;
    }

}
