/*
 * One page of a paginated leave listing, the LeaveRequest counterpart of InboxPage with the same
 * pagination keys. Only the current page, the last page and the item list have getters. The next
 * and previous page URLs are held untyped as Object.
 */
package app.leave;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeavePage {
    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    /**
     * This is null when the data key is absent, while an empty JSON array gives an empty list, so
     * callers must handle both cases.
     */
    @SerializedName("data")
    @Expose
    private List<LeaveRequest> data = null;
    @SerializedName("first_page_url")
    @Expose
    private String firstPageUrl;
    @SerializedName("from")
    @Expose
    private Integer from;
    @SerializedName("last_page")
    @Expose
    private Integer lastPage;
    @SerializedName("last_page_url")
    @Expose
    private String lastPageUrl;
    @SerializedName("next_page_url")
    @Expose
    private Object nextPageUrl;
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("per_page")
    @Expose
    private Integer perPage;
    @SerializedName("prev_page_url")
    @Expose
    private Object prevPageUrl;
    @SerializedName("to")
    @Expose
    private Integer to;
    @SerializedName("total")
    @Expose
    private Integer total;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<LeaveRequest> getData() {
        return data;
    }

    public Integer getLastPage() {
        return lastPage;
    }
}
