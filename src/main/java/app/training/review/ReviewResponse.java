/*
 * Gson maps one page of a paginated list of training reviews onto these fields: a status flag and
 * a nested Page holding the current page, the last page and that page's ReviewAssignment items.
 */
package app.training.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the reviewer's training reviews (a Laravel paginator in "responses").
 */
public class ReviewResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private Page responses;

    public Page getResponses() {
        return responses;
    }

    /**
     * A currentPage below lastPage means further pages exist. Both values are boxed, so they stay
     * null when the JSON lacks them.
     */
    public static class Page {
        @SerializedName("current_page")
        @Expose
        private Integer currentPage;
        @SerializedName("last_page")
        @Expose
        private Integer lastPage;
        @SerializedName("data")
        @Expose
        private List<ReviewAssignment> data;

        public Integer getCurrentPage() {
            return currentPage;
        }

        public Integer getLastPage() {
            return lastPage;
        }

        public List<ReviewAssignment> getData() {
            return data;
        }
    }
}
