/*
 * Represents one page of inventory transactions inside a paged JSON envelope. Gson fills every
 * field, but only the data list has a getter, so the paging counters and URLs are reachable only
 * through Gson.
 */
package app.inventory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InventoryTransactionPage {

    public List<InventoryTransaction> getData() {
        return data;
    }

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
     * Typed Object, so a URL string decodes as a String instance and a JSON null stays null.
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
     * Null when the data key is missing; an empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    @Expose
    private List<InventoryTransaction> data = null;

}
