/*
 * Maps one page of a paginated JSON listing of identity cards: the paging metadata keys and the
 * data array, which Gson turns into a list of IdentityCard. Only the list can be read from
 * outside, because the metadata fields have no getters.
 */
package app.identity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class IdentityPage {

    @Expose
    @SerializedName("current_page")
    private Integer currentPage;
    @Expose
    @SerializedName("first_page_url")
    private String firstPageUrl;
    @Expose
    @SerializedName("from")
    private Integer fromIndex;
    @Expose
    @SerializedName("last_page")
    private Integer lastPage;
    @Expose
    @SerializedName("last_page_url")
    private String lastPageUrl;
    /**
     * Declared as Object so that a JSON null on the last page and a URL string on other pages both
     * decode.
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
    private Integer toIndex;
    @Expose
    @SerializedName("total")
    private Integer total;
    /**
     * The null initializer stays in place when the data key is absent, so getData can return null.
     */
    @Expose
    @SerializedName("data")
    private List<IdentityCard> data = null;

    public List<IdentityCard> getData() {
        return data;
    }
}
