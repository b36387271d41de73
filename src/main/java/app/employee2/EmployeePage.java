/*
 * Holds one page of a paginated employee listing. It combines paging counters (current and last
 * page, per-page size, item range, total) with the employee records of that page. EmployeeResponse
 * wraps it, and each element of data is decoded as an EmployeeDetail.
 */
package app.employee2;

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
    /**
     * Object-typed, so a JSON null here (as the next link on a final page would be) reads as null,
     * and a URL reads as a String.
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
     * Null when the key is absent. An empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    @Expose
    private List<EmployeeDetail> data = null;

    /**
     * Together with getLastPage this tells how far through the listing the page is. For example,
     * current 2 and last 5 leave three pages after this one.
     */
    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<EmployeeDetail> getData() {
        return data;
    }

    public Integer getLastPage() {
        return lastPage;
    }
}
