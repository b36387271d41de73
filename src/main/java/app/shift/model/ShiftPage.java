/*
 * Maps one page of a paginated shift listing: page counters, links to neighbouring pages, and the
 * shift rows under "data". getData returns those rows, or null when the key is absent.
 */
package app.shift.model;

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
    /**
     * The JSON keys "from" and "to" are stored in fromPage and toPage.
     */
    @SerializedName("from")
    @Expose
    private Integer fromPage;
    @SerializedName("last_page")
    @Expose
    private Integer lastPage;
    @SerializedName("last_page_url")
    @Expose
    private String lastPageUrl;
    /**
     * next_page_url and prev_page_url are typed Object, so a JSON null leaves them null and a URL
     * sent as text arrives as a String.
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
    private Integer toPage;
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("data")
    @Expose
    private List<ShiftNumber> data = null;

    public List<ShiftNumber> getData() {
        return data;
    }

}
