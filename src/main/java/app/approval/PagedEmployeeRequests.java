/*
 * Holds one page of employee requests from a paginated JSON reply. The page number, range, size
 * and links are decoded beside the data array, but getData is the only getter, so the paging
 * fields cannot be read from outside.
 */
package app.approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedEmployeeRequests {

@SerializedName("current_page")
@Expose
private Integer currentPage;
@SerializedName("data")
@Expose
private List<EmployeeRequest> data = null;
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
 * Object rather than String, so a null or non-string page link decodes without a type error.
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


    public List<EmployeeRequest> getData() {
        return data;
    }
}
