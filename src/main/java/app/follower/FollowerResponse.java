/*
 * Gson target for an envelope whose responses key nests FollowerCounts. The status flag is parsed
 * but has no getter.
 */
package app.follower;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FollowerResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private FollowerCounts responses;

    public FollowerCounts getResponses() {
        return responses;
    }

}
