/*
 * Gson data holder for one page of suspension records, with the same paging keys as the leave
 * page. SuspensionResponse wraps it under "responses". Only the rows and the last page number are
 * readable, so unlike LeavePage there is no getter for the current page.
 */
package app.suspension;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuspensionPage {

    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    /**
     * Null when "data" is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<Suspension> data = null;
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
     * Typed Object, so a JSON null or a string both parse.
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

    public List<Suspension> getData() {
        return data;
    }

    /**
     * Callers must track the page number they asked for themselves, since current_page is parsed
     * but not exposed.
     */
    public Integer getLastPage() {
        return lastPage;
    }
}
