/*
 * Gson model of one page of a paginated resignation-request listing. It holds the page's
 * ResignRequest items plus page numbers, item range, page size, total and page URLs. Only the item
 * list has a getter. next_page_url and prev_page_url are Object, so either a JSON null or a string
 * parses.
 */
package app.pelvatra;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResignRequestPage {
    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    /**
     * Null when data is absent, so callers of getItems must handle null.
     */
    @SerializedName("data")
    @Expose
    private List<ResignRequest> items = null;
    @SerializedName("first_page_url")
    @Expose
    private String firstPageUrl;
    @SerializedName("from")
    @Expose
    private Integer fromIndex;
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
    private Integer toIndex;
    @SerializedName("total")
    @Expose
    private Integer total;
    /**
     * @return resignation requests on this page.
     */
    public List<ResignRequest> getItems() {
        return items;
    }

}
