/*
 * Top-level resignation reply: a status flag plus one ResignPage under "responses".
 */
package app.resign;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResignResponse {

    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("responses")
    private ResignPage responses;



    /**
     * Null when "responses" is absent.
     */
    public ResignPage getResponses() {
        return responses;
    }

}
