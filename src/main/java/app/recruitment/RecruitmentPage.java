/*
 * One page of recruitment schedules read from RecruitmentResponse's "responses" object, with
 * getters declared between the fields they read. Field order in the class does not affect Gson,
 * which binds each field by its @SerializedName key.
 */
package app.recruitment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecruitmentPage {

    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    @SerializedName("data")
    @Expose
    private List<RecruitmentSchedule> data = null;

    /**
     * Exposed together with getLastPage so a caller can compare the two, e.g. 2 against 3; both
     * are null if their keys are missing.
     */
    public Integer getCurrentPage() {
        return currentPage;
    }

    @SerializedName("first_page_url")
    @Expose
    private String firstPageUrl;
    @SerializedName("from")
    @Expose
    private Integer from;

    public List<RecruitmentSchedule> getData() {
        return data;
    }

    @SerializedName("last_page")
    @Expose
    private Integer lastPage;

    public Integer getLastPage() {
        return lastPage;
    }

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
    private Integer to;
    @SerializedName("total")
    @Expose
    private Integer total;
}
