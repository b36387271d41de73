/*
 * Wraps the top-level friend reply. Gson fills the status flag and the FriendPage, and only the
 * page is reachable, through getResponses.
 */
package app.social2;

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
