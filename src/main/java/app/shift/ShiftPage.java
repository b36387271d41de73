/*
 * Has the same pagination envelope shape as OfficePage, but with Shift items in data. Only getData
 * has a getter, so the page counters and URLs are parsed but not read through this class.
 */
package app.shift;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShiftPage {

    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    /**
     * Null rather than empty when the "data" key is absent, so callers of getData must check
     * before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Shift> data = null;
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
    /**
     * Typed Object like prevPageUrl, which lets Gson accept either a null or a URL string.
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
    private Integer to;
    @SerializedName("total")
    @Expose
    private Integer total;

    public List<Shift> getData() {
        return data;
    }
}
