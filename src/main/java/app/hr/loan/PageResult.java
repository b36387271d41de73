/*
 * Gson model of one page of a paginated loan list: page position, item bounds, page links and,
 * under data, the loans on this page. getCurrentPage and getLastPage give the position among the
 * pages, and getData gives the loans themselves.
 */
package app.hr.loan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PageResult {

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
    /**
     * Object rather than String, so both a JSON null and a URL string parse.
     */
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
    /**
     * Stays null if the data key is absent, so null and an empty page both need handling.
     */
    @Expose
    @SerializedName("data")
    private List<Loan> data = null;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<Loan> getData() {
        return data;
    }

    public Integer getLastPage() {
        return lastPage;
    }
}
