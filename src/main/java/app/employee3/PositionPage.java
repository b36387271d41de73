/*
 * Holds one page of employee positions from a paginated JSON reply, with the page position fields
 * and the EmployeePosition records under data. PositionResponse wraps it. Unlike AssessmentPage
 * and GroupPage, it exposes only the data list, so the page numbers are parsed but have no
 * getters.
 */
package app.employee3;

import java.util.List;

public class PositionPage {
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("current_page")
    private Integer currentPage;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("first_page_url")
    private String firstPageUrl;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("from")
    private Integer pageFrom;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("last_page")
    private Integer lastPage;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("last_page_url")
    private String lastPageUrl;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("next_page_url")
    private Object nextPageUrl;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("path")
    private String path;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("per_page")
    private Integer perPage;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("prev_page_url")
    private Object prevPageUrl;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("to")
    private Integer pageTo;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("total")
    private Integer total;
    /**
     * Null when the JSON has no data key and empty when the array is empty. getData returns this
     * same list object, not a copy.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("data")
    private List<EmployeePosition> data = null;

    public List<EmployeePosition> getData() {
        return data;
    }
}
