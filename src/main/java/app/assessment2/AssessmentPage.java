/*
 * Holds one page of assessment results from a paginated JSON reply: the page position fields and,
 * under data, the AssessmentDetail records on that page. AssessmentPageResponse wraps it, and only
 * the current page, the last page and the data list have getters.
 */
package app.assessment2;

import java.util.List;

public class AssessmentPage {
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
    /**
     * Typed as Object so either a JSON null or a URL string fits. A string arrives as String and a
     * null leaves the field null.
     */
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
    private List<AssessmentDetail> data = null;

    /**
     * Together with getLastPage this tells whether more pages remain. For example, current 2 and
     * last 5 means pages 3 to 5 are still to fetch, while equal values mean this is the final
     * page. Both return null if their keys are absent.
     */
    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<AssessmentDetail> getData() {
        return data;
    }

    public Integer getLastPage() {
        return lastPage;
    }
}
