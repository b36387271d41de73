/*
 * Gson-mapped page of position history, sitting under PositionResponse.responses with its entries
 * in the data array. Only the entry list has a getter, so the page numbers, URLs, item range and
 * total are parsed but not readable. Callers therefore cannot tell from this object whether more
 * pages exist.
 */
package app.position;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Pembungkus paginasi untuk daftar riwayat posisi.
 * Menyimpan metadata paging serta daftar item riwayat posisi.
 */
public class PositionPage {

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
    private Integer totalCount;

    /**
     * Null when data is absent, so getItems can return null.
     */
    @SerializedName("data")
    @Expose
    private List<EmployeePosition> items = null;

    public List<EmployeePosition> getItems() {
        return items;
    }


}
