/*
 * Gson envelope that pairs a status flag with one CoursePathPage, handed to callers through
 * getResponses.
 */
package app.coursepath;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoursePathResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private CoursePathPage responses;

    public CoursePathPage getResponses() {
        return responses;
    }

}
