/*
 * Gson model for one page of a paginated post listing, with page numbers and bounds around the
 * "data" array of Post objects. Only the current page, the last page and the list can be read. For
 * example, a current page of 2 and a last page of 5 means three more page numbers exist.
 */
package app.feed2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostPage {

    @SerializedName("current_page")
    @Expose
    private Integer currentPage;

    @SerializedName("from")
    @Expose
    private Integer fromIndex;

    @SerializedName("last_page")
    @Expose
    private Integer lastPage;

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
     * Null when "data" is absent.
     */
    @SerializedName("data")
    @Expose
    private List<Post> items = null;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<Post> getData() {
        return items;
    }

    public Integer getLastPage() {
        return lastPage;
    }
}
