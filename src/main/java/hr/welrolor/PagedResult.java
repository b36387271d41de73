/*
 * Holds one page of a paginated claim list as Gson reads it. The page's Claim entries are paired
 * with position metadata such as the current and last page numbers.
 */
package hr.welrolor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedResult {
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
     * Null when the key is absent or null. An empty page gives an empty list instead.
     */
    @SerializedName("data")
    @Expose
    private List<Claim> data = null;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<Claim> getData() {
        return data;
    }

    /**
     * Comparing this with getCurrentPage shows how many pages remain; for example, current 2 and
     * last 5 leaves three more. Both values are boxed and may be null.
     */
    public Integer getLastPage() {
        return lastPage;
    }
}
