/*
 * Holds one page of the overtime listing: a list of OvertimeLetterTeam entries and pagination
 * fields. OvertimeLetterResponse wraps it, and callers read data together with currentPage and
 * lastPage to decide whether to fetch more.
 */
package app.overtime2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OvertimeLetterPage {

    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    @SerializedName("data")
    @Expose
    private List<OvertimeLetterTeam> data = null;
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
     * Compared with getLastPage, it tells a caller whether another page remains. For example,
     * current page 2 with last page 3 leaves page 3 to load. Both values are null if their keys
     * are missing.
     */
    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<OvertimeLetterTeam> getData() {
        return data;
    }

    public Integer getLastPage() {
        return lastPage;
    }
}
