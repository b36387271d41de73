/*
 * Gson envelope holding a status flag and a SocialGroupPage payload. Only the payload has a
 * getter, and it is null when responses is absent.
 */
package app.socialgroup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response envelope returned by the social-group API.
 */
public class SocialGroupResponse {
    @SerializedName("status")
    @Expose
    private Boolean requestStatus;
    @SerializedName("responses")
    @Expose
    private SocialGroupPage payload;

    public SocialGroupPage getPayload() {
        return payload;
    }

}
