/*
 * Models one page of a paginated contract list: the data array becomes Contract objects, while the
 * other fields carry paging metadata such as page numbers, record range and navigation URLs. Only
 * getData is exposed.
 */
package app.contract;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ContractPage {

    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    @SerializedName("data")
    @Expose
    private List<Contract> data = null;
    @SerializedName("first_page_url")
    @Expose
    private String firstPageUrl;
    /**
     * The Java names fromRecord and toRecord map to the JSON keys from and to.
     */
    @SerializedName("from")
    @Expose
    private Integer fromRecord;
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
    private Integer toRecord;
    @SerializedName("total")
    @Expose
    private Integer total;

    public List<Contract> getData() {
        return data;
    }
}
