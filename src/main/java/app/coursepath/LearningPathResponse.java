/*
 * Gson fills this envelope from the JSON body, and a caller reaches the paths by calling
 * getResponses() and then getItems() on the nested Page.
 */
package app.coursepath;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The learning paths open to the employee: "responses" holds them under "data".
 */
public class LearningPathResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private Page responses;

    public Page getResponses() {
        return responses;
    }

    public static class Page {
        @SerializedName("data")
        @Expose
        private List<LearningPath> items;

        /**
         * Returns null when the body has no "data" key.
         */
        public List<LearningPath> getItems() {
            return items;
        }
    }
}
