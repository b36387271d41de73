/*
 * Gson model for one page of a paginated mail listing, holding page numbers, page URLs and the
 * "data" array of Mail objects. getItems and getData return the same list field, so both give null
 * when "data" is missing.
 */
package app.mail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MailPage {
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
     * Typed Object, so a URL string or JSON null both parse; no URL field has a getter, so paging
     * position is readable only through getCurrentPage and getLastPage.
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
    private Integer total;
    @SerializedName("data")
    @Expose
    private List<Mail> items = null;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<Mail> getItems() {
        return items;
    }

    public Integer getLastPage() {
        return lastPage;
    }

    public List<Mail> getData() { return items; }
}
