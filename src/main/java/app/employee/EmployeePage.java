/*
 * One page of employees plus the paging fields around it, as bound by Gson from the responses
 * object of EmployeeResponse. Only the current page, last page and item list have getters. The
 * link fields are kept as received and are not followed here.
 */
package app.employee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployeePage {

    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    /**
     * Bound from the data key; stays null, not empty, when that key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<Employee> items = null;
    @SerializedName("first_page_url")
    @Expose
    private String firstPageUrl;
    @SerializedName("from")
    @Expose
    private Integer fromRecord;
    @SerializedName("last_page")
    @Expose
    private Integer lastPage;
    @SerializedName("last_page_url")
    @Expose
    private String lastPageUrl;
    /**
     * Object, so a null link and a URL string both bind; the same holds for prevPageUrl.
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
    private Integer toRecord;
    @SerializedName("total")
    @Expose
    private Integer totalCount;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<Employee> getItems() {
        return items;
    }

    /**
     * Both page numbers come straight from the JSON, and nothing here checks that currentPage is
     * at most lastPage.
     */
    public Integer getLastPage() {
        return lastPage;
    }
}
