/*
 * Maps one page of the leave request listing: the requests in data and the pagination fields of
 * the same JSON object, with currentPage and lastPage exposed alongside the list. LeaveResponse
 * holds it under responses.
 */
package app.leave4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeavePage {

    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    @SerializedName("data")
    @Expose
    private List<LeaveRequest> data = null;
    @SerializedName("first_page_url")
    @Expose
    private String firstPageUrl;
    @SerializedName("from")
    @Expose
    private Integer fromRecord;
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
    private Integer toRecord;
    @SerializedName("total")
    @Expose
    private Integer total;

    /**
     * With current_page 2 and last_page 5, pages 3 to 5 remain, so a caller can compare these two
     * getters to decide whether to ask for another page; both are boxed and may be null.
     */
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
