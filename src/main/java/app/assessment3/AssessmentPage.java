/*
 * Maps one page of a paginated JSON listing through Gson, with the page's score records in data.
 * It sits inside AssessmentResponse, and each AssessmentScore holds its own answers. Only the
 * current page, the last page and the record list are readable.
 */
package app.assessment3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AssessmentPage implements Serializable
{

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
    private String nextPageUrl;
    @SerializedName("path")
    @Expose
    private String path;
    @SerializedName("per_page")
    @Expose
    private Integer perPage;
    @SerializedName("prev_page_url")
    @Expose
    private String prevPageUrl;
    @SerializedName("to")
    @Expose
    private Integer to;
    @SerializedName("total")
    @Expose
    private Integer total;
    /**
     * Stays null when the JSON has no "data" key, so callers must check for null and not only for
     * an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<AssessmentScore> data = null;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<AssessmentScore> getData() {
        return data;
    }

    /**
     * Boxed like getCurrentPage, so compare the two with equals or after unboxing. For example,
     * current 2 against last 5 leaves pages 3, 4 and 5.
     */
    public Integer getLastPage()
    {
        return lastPage;
    }
}
