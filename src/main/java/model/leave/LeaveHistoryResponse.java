/*
 * Gson fills this from JSON by the @SerializedName keys; getData returns the nested Page, whose
 * getters give the page numbers and the LeaveAbsence rows of its "data" array.
 */
package model.leave;

import app.leave2.LeaveAbsence;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the employee's own leave-of-absence requests (a Laravel paginator in "responses").
 */
public class LeaveHistoryResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    /**
     * The field is bound by the key "responses" even though its getter is named getData.
     */
    @SerializedName("responses")
    @Expose
    private Page responses;

    public Page getData() {
        return responses;
    }

    public static class Page {
        @SerializedName("current_page")
        @Expose
        private Integer currentPage;
        @SerializedName("last_page")
        @Expose
        private Integer lastPage;
        @SerializedName("data")
        @Expose
        private List<LeaveAbsence> items;

        /**
         * Integer, not int: Gson leaves it null when the key is absent, so a caller must check for
         * null before unboxing or comparing.
         */
        public Integer getCurrentPage() {
            return currentPage;
        }

        public Integer getLastPage() {
            return lastPage;
        }

        public List<LeaveAbsence> getItems() {
            return items;
        }
    }
}
