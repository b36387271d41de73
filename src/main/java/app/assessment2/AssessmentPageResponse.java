/*
 * Wraps the JSON reply for an assessment list: a status flag and, under responses, one
 * AssessmentPage, and only the page has a getter.
 */
package app.assessment2;

public class AssessmentPageResponse {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("status")
    private Boolean status;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("responses")
    private AssessmentPage responses;

    public AssessmentPage getResponses() {
        return responses;
    }
}
