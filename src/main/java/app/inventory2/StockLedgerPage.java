/*
 * Maps one page of a paginated stock ledger reply: page numbers, item range, totals, page URLs and
 * the rows themselves under data.
 */
package app.inventory2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StockLedgerPage {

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
     * The next and previous URLs are Object-typed, so a string URL lands as a String and JSON null
     * leaves null.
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

    @SerializedName("data")
    @Expose
    private List<StockLedgerEntry> data = null;

    /**
     * Returns the row list, or null when data is absent.
     */
    public List<StockLedgerEntry> getData() {
        return data;
    }
}
