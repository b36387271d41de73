/*
 * Holds one page of groups from a paginated JSON reply: the page position fields, a data_type key
 * not present in the other page classes, and the Group records under data. GroupResponse wraps it,
 * and callers read the current page, the last page and the data list through the getters.
 */
package app.group2;

import java.util.List;

public class GroupPage {
    /**
     * data_type is read as plain text but has no getter.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("data_type")
    private String dataType;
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
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("data")
    private List<Group> data = null;

    /**
     * Compare this with getLastPage to page through groups. For example, current 1 and last 3
     * leaves pages 2 and 3 still to fetch. Both return null if their keys are missing.
     */
    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<Group> getData() {
        return data;
    }

    public Integer getLastPage() {
        return lastPage;
    }
}
