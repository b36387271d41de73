/*
 * Gson-mapped page of training history nested under TrainingResponse.responses, with its records
 * in the data array. The paging metadata is parsed, but only the record list has a getter.
 */
package app.training;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Struktur paginasi untuk riwayat training.
 */
public class TrainingPage {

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
     * Object, so both a JSON null and a URL string fit here, and the same goes for prevPageUrl.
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
     * Null, not empty, when data is missing from the JSON.
     */
    @SerializedName("data")
    @Expose
    private List<TrainingRecord> items = null;

    public List<TrainingRecord> getItems() {
        return items;
    }
}
