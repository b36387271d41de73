/*
 * Gson model of one page of RecruitmentEvent results together with the paging metadata around it;
 * ApiResponse holds it under responses.
 */
package app.hr.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class PagedResult {

    @SerializedName("current_page")
    @Expose
    private Integer currentPage;

    /**
     * Stays null when the data key is missing or null, while an empty JSON array gives an empty
     * list, so callers must check both cases.
     */
    @SerializedName("data")
    @Expose
    private List<RecruitmentEvent> data = null;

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

    /**
     * Object-typed, so a present URL arrives as a String and a JSON null stays null.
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
    private Integer toIndex;

    @SerializedName("total")
    @Expose
    private Integer total;

    // Getters
    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<RecruitmentEvent> getData() {
        return data;
    }

    /**
     * Comparing this with getCurrentPage() tells a caller whether pages remain: for example,
     * current 2 and last 3 means one more page.
     */
    public Integer getLastPage() {
        return lastPage;
    }
}
