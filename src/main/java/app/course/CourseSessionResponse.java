/*
 * Top-level envelope of the session listing: a status flag and, under responses, the
 * CourseSessionPage that carries the sessions.
 */
package app.course;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseSessionResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private CourseSessionPage responses;

    public CourseSessionPage getResponses() {
        return responses;
    }

}
