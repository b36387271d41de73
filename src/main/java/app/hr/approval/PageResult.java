/*
 * Paging wrapper bound by Gson from the API's paged list. It carries the page counters and links,
 * with the rows of EmployeeUpdate under "data". A caller can keep loading pages while
 * getCurrentPage is below getLastPage, for example page 2 of 5 means more remain.
 */
package app.hr.approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PageResult implements java.io.Serializable {

    @SerializedName("current_page")
    @Expose
    private Integer currentPage;

    @SerializedName("first_page_url")
    @Expose
    private String firstPageUrl;

    @SerializedName("from")
    @Expose
    private Integer pageFrom;

    @SerializedName("last_page")
    @Expose
    private Integer lastPage;

    @SerializedName("last_page_url")
    @Expose
    private String lastPageUrl;

    /**
     * Object because the link may be null at either end of the range; on the last page nextPageUrl
     * is typically null.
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
    private Integer pageTo;

    @SerializedName("total")
    @Expose
    private Integer total;

    /**
     * Null, not empty, when "data" is absent; the getter returns this same list.
     */
    @SerializedName("data")
    @Expose
    private List<EmployeeUpdate> items = null;


    // Getters
    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<EmployeeUpdate> getItems() {
        return items;
    }

    public Integer getLastPage() { return lastPage; }
}
