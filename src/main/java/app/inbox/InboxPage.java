/*
 * Maps one page of a paginated inbox listing: the page's InboxMessage items plus position fields
 * such as current_page, last_page, per_page and total. getItems delegates to getData, so both
 * return the same list, which is null when the data key is missing.
 */
package app.inbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InboxPage {

    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    @SerializedName("data")
    @Expose
    private List<InboxMessage> data = null;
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
     * Both page URLs are kept as Object, so a JSON null stays null and a URL string becomes a
     * String. No getter exposes either one.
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

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<InboxMessage> getData() {
        return data;
    }

    public Integer getLastPage() {
        return lastPage;
    }

    public List<InboxMessage> getItems() { return getData(); }
}
