/*
 * Represents one page of training records. Gson fills the paging counters and URLs from the JSON
 * envelope, but getData is the only accessor, so callers see just the list.
 */
package app.training3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainingPage {

    public List<TrainingRecord> getData() {
        return data;
    }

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
    private Object nextPageUrl;
    @SerializedName("path")
    @Expose
    private String path;
    /**
     * per_page and total are boxed and stay null if the reply omits them.
     */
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
     * Null when data is absent, and empty when it is an empty array.
     */
    @SerializedName("data")
    @Expose
    private List<TrainingRecord> data = null;

}
