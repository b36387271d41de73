/*
 * Decodes one page of a paginated deduction listing through Gson, with the rows in data.
 * DeductionResponse wraps the page, and only the row list has a getter.
 */
package app.deduction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeductionPage {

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
     * Typed as Object, like prevPageUrl, so Gson gives null for a JSON null or a String when a URL
     * is present.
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
     * Null, not an empty list, when "data" is missing.
     */
    @SerializedName("data")
    @Expose
    private List<DeductionIdentity> data = null;

    public List<DeductionIdentity> getData() {
        return data;
    }

}
