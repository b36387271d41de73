/*
 * Gson maps the body onto this envelope; callers reach the rows through getData(), which returns
 * the nested Page, then getWorkExperiences().
 */
package app.employee.experience;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The employee's work history: "responses" holds the rows under "data".
 */
public class ExperienceResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private Page responses;

    /**
     * Returns the "responses" object, not the rows; null if that key is missing.
     */
    public Page getData() {
        return responses;
    }

    public static class Page {
        @SerializedName("data")
        @Expose
        private List<WorkExperience> workExperiences;

        public List<WorkExperience> getWorkExperiences() {
            return workExperiences;
        }
    }
}
