/*
 * One page of overtime records, despite the class name, decoded by Gson from a paginated reply.
 * getCurrentPage and getLastPage let a caller tell whether more pages exist: with current_page 2
 * and last_page 3 one page is left, and when both are equal this is the last one.
 */
package app.overtime;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployeePage {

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
     * Null, not an empty list, when the data key is missing.
     */
    @SerializedName("data")
    @Expose
    private List<Overtime> data = null;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<Overtime> getData() {
        return data;
    }

    public Integer getLastPage() {
        return lastPage;
    }
}
