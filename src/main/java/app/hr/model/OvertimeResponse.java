/*
 * Top-level wrapper for an overtime list reply: a status flag plus the page under responses.
 */
package app.hr.model;

public class OvertimeResponse {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("status")
    private Boolean status;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("responses")
    private OvertimePage responses;

    /**
     * Null when the responses key is absent.
     */
    public OvertimePage getResponses() {
        return responses;
    }
}
