/*
 * Decodes one page of a paginated shift listing with Gson, holding the ShiftSchedule rows in data.
 * ShiftResponse wraps the page, and only the row list can be read.
 */
package app.shift2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShiftPage {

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
    /**
     * Object-typed, like prevPageUrl, so Gson gives null when the JSON value is null or a String
     * when it is a URL.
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
    /**
     * Null rather than an empty list when the "data" key is missing.
     */
    @SerializedName("data")
    @Expose
    private List<ShiftSchedule> data = null;

    public List<ShiftSchedule> getData() {
        return data;
    }

}
