/*
 * Models one page of a paginated training list as Gson reads it: paging metadata plus a data array
 * of TrainingRecord entries. Only the data and the current and last page numbers have getters.
 */
package app.hr6;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainingPage {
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
    /**
     * The null initializer stays in place when the JSON has no data key, so getData() can return
     * null rather than an empty list.
     */
    @Expose
    @SerializedName("data")
    private List<TrainingRecord> data = null;

    public List<TrainingRecord> getData() {
        return data;
    }
    public Integer getCurrentPage() {
        return currentPage;
    }

    public Integer getLastPage() {
        return lastPage;
    }
}
