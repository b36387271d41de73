/*
 * Gson model of one page of information entries, with paging metadata around the list of
 * InformationItem objects in "data". A caller can tell whether more pages remain from
 * getCurrentPage and getLastPage: for example, current 2 and last 5 leaves three more pages.
 */
package app.information;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InformationPage {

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
    /**
     * Typed Object so the field accepts either a string or JSON null.
     */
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
    @Expose
    @SerializedName("data")
    private List<InformationItem> data = null;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<InformationItem> getData() {
        return data;
    }

    public Integer getLastPage() {
        return lastPage;
    }
}
