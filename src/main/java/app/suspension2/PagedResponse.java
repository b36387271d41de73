/*
 * Holds one page of suspensions as Gson maps it: the data list plus pagination keys such as
 * current_page, per_page and total. Callers reach it through ApiResponse.getResponses().
 */
package app.suspension2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedResponse {
    /**
     * Returns the list Gson built, not a copy; changes made by a caller show through here.
     */
    public List<Suspension> getData() {
        return data;
    }

    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    @SerializedName("data")
    @Expose
    private List<Suspension> data;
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
     * Object-typed, unlike firstPageUrl; a JSON null leaves it null.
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
     * Number of the final page, read as-is; null if the reply lacks last_page.
     */
    public Integer getLastPage() {
        return lastPage;
    }
}
