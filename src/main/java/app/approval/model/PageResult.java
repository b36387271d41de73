/*
 * One page of change requests from a paginated reply. Only data, currentPage and lastPage are
 * exposed; the page position comes from the last two, so a currentPage of 2 with a lastPage of 5
 * leaves three pages after this one.
 */
package app.approval.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;

public class PageResult implements Serializable {
    @Getter @SerializedName("current_page")     @Expose private Integer currentPage;
    /**
     * This is null, not an empty list, when the reply has no data key.
     */
    @Getter @SerializedName("data")             @Expose private List<EmployeeUpdate> data = null;
    @Getter @SerializedName("last_page")        @Expose private Integer lastPage;

    // Hidden Field
    @SerializedName("first_page_url")   @Expose private String firstPageUrl;
    /**
     * The keys from and to map to the Java names fromIndex and toIndex, while the JSON keys stay
     * unchanged.
     */
    @SerializedName("from")             @Expose private Integer fromIndex;
    @SerializedName("last_page_url")    @Expose private String lastPageUrl;
    @SerializedName("next_page_url")    @Expose private Object nextPageUrl;
    @SerializedName("path")             @Expose private String path;
    @SerializedName("per_page")         @Expose private Integer perPage;
    @SerializedName("prev_page_url")    @Expose private Object prevPageUrl;
    @SerializedName("to")               @Expose private Integer toIndex;
    @SerializedName("total")            @Expose private Integer total;
}
