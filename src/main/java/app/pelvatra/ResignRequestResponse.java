package app.pelvatra;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response envelope returned by the resignation API.
 */
public class ResignRequestResponse {
    @SerializedName("status")
    @Expose
    private Boolean requestStatus;
    @SerializedName("responses")
    @Expose
    private ResignRequestPage payload;

    /**
     * @return paginated list of resignation requests.
     */
    public ResignRequestPage getPayload() {
        // Returns null when the body lacks "responses", so check it before calling getItems.
        return payload;
    }

}
