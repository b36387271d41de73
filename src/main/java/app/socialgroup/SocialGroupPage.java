/*
 * Gson model of one page of social groups, the payload of SocialGroupResponse. getCurrentPage and
 * getLastPage expose the paging position, and getData gives the groups. For example, current_page
 * 2 with last_page 3 leaves one more page to request.
 */
package app.socialgroup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Paginated result set of social groups.
 */
public class SocialGroupPage {
    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    /**
     * Null when data is absent, so getData can return null rather than an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<SocialGroup> items = null;
    @SerializedName("first_page_url")
    @Expose
    private String firstPageUrl;
    @SerializedName("from")
    @Expose
    private Integer fromIndex;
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
    private Integer toIndex;
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("data_type")
    @Expose
    private String dataType;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<SocialGroup> getData() {
        return items;
    }

    /**
     * Both page numbers are boxed Integers and are null when their keys are missing. Unboxing them
     * for a comparison then throws NullPointerException.
     */
    public Integer getLastPage() {
        return lastPage;
    }

}
