/*
 * Gson model of one page of claims plus its paging metadata, wrapped by ClaimListResponse.
 */
package app.claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClaimPage {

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
    @SerializedName("data")
    @Expose
    private List<Claim> data = null;

    /**
     * Together with getLastPage, this tells a caller whether to request more. For example, current
     * 2 and last 5 leave three pages to fetch, while equal values mean this is the final page.
     * Both values are boxed and can be null.
     */
    public Integer getCurrentPage() {
        return currentPage;
    }

    /**
     * Null rather than empty when the data key is missing, since the initializer only sets null.
     */
    public List<Claim> getData() {
        return data;
    }

    public Integer getLastPage() {
        return lastPage;
    }
}
