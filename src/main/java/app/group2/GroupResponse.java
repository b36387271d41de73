/*
 * Wraps the JSON reply for a group list: a status flag and, under responses, one GroupPage, and
 * only the page has a getter.
 */
package app.group2;

public class GroupResponse {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("status")
    private Boolean status;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("responses")
    private GroupPage responses;

    public GroupPage getResponses() {
        return responses;
    }
}
