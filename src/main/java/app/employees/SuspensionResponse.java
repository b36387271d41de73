/*
 * Top-level envelope decoded from the JSON: a status flag and the page of suspensions under
 * responses, the only part read back.
 */
package app.employees;

public class SuspensionResponse {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("status")
    private Boolean status;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("responses")
    private SuspensionPage responses;

    public SuspensionPage getResponses() {
        return responses;
    }
}
