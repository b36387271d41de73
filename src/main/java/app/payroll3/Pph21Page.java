/*
 * Mirrors TrainingPage for Pph21Record entries: Gson fills the paging metadata and the data array,
 * but only getData has a getter, so current_page and last_page cannot be read here.
 */
package app.payroll3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Pph21Page {
    @Expose
    @SerializedName("current_page")
    private Integer currentPage;
    @Expose
    @SerializedName("first_page_url")
    private String firstPageUrl;
    @Expose
    @SerializedName("from")
    private Integer from;
    @Expose
    @SerializedName("last_page")
    private Integer lastPage;
    @Expose
    @SerializedName("last_page_url")
    private String lastPageUrl;
    @Expose
    @SerializedName("next_page_url")
    private Object nextPageUrl;
    @Expose
    @SerializedName("path")
    private String path;
    @Expose
    @SerializedName("per_page")
    private Integer perPage;
    @Expose
    @SerializedName("prev_page_url")
    private Object prevPageUrl;
    @Expose
    @SerializedName("to")
    private Integer to;
    @Expose
    @SerializedName("total")
    private Integer total;
    /**
     * The null initializer is kept when the data key is absent, so callers see null rather than an
     * empty list.
     */
    @Expose
    @SerializedName("data")
    private List<Pph21Record> data = null;

    public List<Pph21Record> getData() {
        return data;
    }
}
