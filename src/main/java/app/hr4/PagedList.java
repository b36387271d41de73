/*
 * Holds one page of a paginated list as Gson parses it: the item array under "data" plus page
 * counters, totals and URLs. Only the current page, the last page and the items have getters;
 * totals and URLs are filled but unread here.
 */
package app.hr4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedList {

    @Expose
    @SerializedName("current_page")
    private Integer currentPage;
    @Expose
    @SerializedName("first_page_url")
    private String firstPageUrl;
    @Expose
    @SerializedName("from")
    private Integer from;
    @Expose
    @SerializedName("last_page")
    private Integer lastPage;
    @Expose
    @SerializedName("last_page_url")
    private String lastPageUrl;
    @Expose
    @SerializedName("next_page_url")
    private Object nextPageUrl;
    @Expose
    @SerializedName("path")
    private String path;
    @Expose
    @SerializedName("per_page")
    private Integer perPage;
    @Expose
    @SerializedName("prev_page_url")
    private Object prevPageUrl;
    @Expose
    @SerializedName("to")
    private Integer to;
    @Expose
    @SerializedName("total")
    private Integer total;
    @Expose
    @SerializedName("data")
    private List<PayrollAdjustment> data = null;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<PayrollAdjustment> getData() {
        return data;
    }

    public Integer getLastPage() {
        return lastPage;
    }
}
