/*
 * Gson model of one page of a paginated attendance list. It carries the attendance records plus
 * position and link fields, and getters expose the current page, the last page and the data.
 */
package m.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Page {

    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    /**
     * Null, not empty, when the data key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<Attendance> data = null;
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
     * Object-typed, so it holds a string URL or null, since JSON null leaves the field null.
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
     * Returns an Integer, so unboxing a missing value into int throws NullPointerException.
     */
    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<Attendance> getData() {
        return data;
    }

    public Integer getLastPage() {
        return lastPage;
    }
}
