/*
 * Wraps the JSON reply for employee positions: a status flag and, under responses, one
 * PositionPage, and only the page has a getter.
 */
package app.employee3;

public class PositionResponse {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("status")
    private Boolean status;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("responses")
    private PositionPage responses;

    public PositionPage getResponses() {
        return responses;
    }
}
