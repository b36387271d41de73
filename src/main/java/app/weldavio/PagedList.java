/*
 * Holds one page of shift-switch requests as Gson parses them: the "data" array of WeldaVioRequest
 * plus page counters and URLs. It has the same layout as the hr4 PagedList with a different
 * element type, and only the current page, the last page and the items have getters.
 */
package app.weldavio;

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
    private List<WeldaVioRequest> data = null;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<WeldaVioRequest> getData() {
        return data;
    }

    public Integer getLastPage() {
        return lastPage;
    }
}
