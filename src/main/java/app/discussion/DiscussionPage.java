/*
 * Gson model for one page of course discussions with its paging data, carried by
 * DiscussionResponse. Unlike ClaimPage it has no first or last page URL fields, and only the list
 * of posts is readable through a getter.
 */
package app.discussion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscussionPage {

    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    @SerializedName("from")
    @Expose
    private Integer from;
    @SerializedName("last_page")
    @Expose
    private Integer lastPage;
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
     * Stays null, not empty, when the data key is missing.
     */
    @SerializedName("data")
    @Expose
    private List<CourseDiscussion> data = null;

    public List<CourseDiscussion> getData() {
        return data;
    }

}
