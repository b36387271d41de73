/*
 * Gson data holder for one page of leave requests, using paging keys such as current_page,
 * last_page, per_page and total alongside navigation URLs. LeaveResponse wraps it under
 * "responses". Only the page rows and the current and last page numbers have getters, which is
 * enough to decide whether to fetch another page.
 */
package app.leave2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeavePage {

    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    /**
     * The rows of this page; null if "data" is missing.
     */
    @SerializedName("data")
    @Expose
    private List<LeaveAbsence> data = null;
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
    /**
     * Both neighbour-page URLs are typed Object, so a JSON null on the first or last page is
     * accepted.
     */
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

    /**
     * With getLastPage, another page exists while current is below last, for example 2 of 5; at 5
     * of 5 none remains.
     */
    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<LeaveAbsence> getData() {
        return data;
    }

    public Integer getLastPage() {
        return lastPage;
    }
}
