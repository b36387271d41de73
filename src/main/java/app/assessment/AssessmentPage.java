/*
 * Gson-mapped page of assessment reviews, nested under AssessmentResponse.responses: paging
 * metadata plus the reviews in the data array. Of the metadata, only the current and last page
 * numbers have getters, while the URLs, item range and total are parsed but not readable from
 * outside.
 */
package app.assessment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Struktur halaman paginasi untuk daftar penilaian kinerja.
 */
public class AssessmentPage {

    @SerializedName("current_page")
    @Expose
    private Integer currentPage;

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
     * Object, so either a JSON null or a URL string fits here; the same holds for prevPageUrl.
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
    private Integer totalCount;

    /**
     * Null when the data key is absent, so check getItems before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<AssessmentReview> items = null;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<AssessmentReview> getItems() {
        return items;
    }

    public Integer getLastPage() {
        return lastPage;
    }


}
