/*
 * Models one page of a paginated JSON listing: its position, counts and navigation URLs, together
 * with the LoanRequest rows on that page. Only currentPage, lastPage and data have getters, and
 * comparing currentPage with lastPage shows whether later pages exist.
 */
package app.hr3;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PagedData {


    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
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
     * next_page_url and prev_page_url are Object rather than String. Gson stores a URL string as
     * String and leaves JSON null as null.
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
    @SerializedName("data")
    @Expose
    private List<LoanRequest> data = null;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<LoanRequest> getData() {
        return data;
    }

    public Integer getLastPage() {
        return lastPage;
    }
}
