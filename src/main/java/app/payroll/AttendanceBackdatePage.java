/*
 * Represents one page of attendance backdate requests. Gson fills the paging counters and URLs,
 * but only the data list is exposed, so outside code cannot read page numbers or totals.
 */
package app.payroll;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttendanceBackdatePage {

    public List<AttendanceBackdate> getData() {
        return data;
    }

    /**
     * The counters are boxed Integers and stay null for any key the reply leaves out.
     */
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
     * Null rather than empty when the data key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<AttendanceBackdate> data = null;

}
