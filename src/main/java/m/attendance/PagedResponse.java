/*
 * Top-level envelope of the paged attendance reply: a Page under "responses" and a status flag
 * that has no getter.
 */
package m.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PagedResponse {

    @SerializedName("responses")
    @Expose
    private Page responses;
    @SerializedName("status")
    @Expose
    private Boolean status;

    public Page getResponses() {
        return responses;
    }
}
