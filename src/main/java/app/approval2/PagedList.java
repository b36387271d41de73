/*
 * Holds one page of business-trip results as decoded by Gson, with paging metadata alongside the
 * records in data; only data has a getter.
 */
package app.approval2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedList {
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
     * Typed Object, so a sent URL arrives as a String and a JSON null leaves the field null.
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
     * Null when the data key is missing, so getData can return null rather than an empty list.
     */
    @SerializedName("data")
    @Expose
    private List<BusinessTrip> data = null;

    public List<BusinessTrip> getData(){
        return data;
    }
}
