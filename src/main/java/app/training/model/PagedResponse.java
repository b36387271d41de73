/*
 * Gson model for one page of a paginated training list, holding the page numbers, item range and
 * links around the Training items in data. ApiResponse wraps it under the responses key.
 */
package app.training.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PagedResponse implements Serializable {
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
     * Object rather than String so JSON null parses cleanly.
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
    private List<Training> data = null;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<Training> getData() {
        return data;
    }

    /**
     * Together with getCurrentPage this shows whether pages remain: current 2 and last 3 leaves
     * one more page, while equal values mean this is the final page.
     */
    public Integer getLastPage() {
        return lastPage;
    }
}
