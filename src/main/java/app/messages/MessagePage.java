/*
 * Holds one page of messages with the same paging fields as the suspension page, around a data
 * list of Message. getItems is a second name for getData and returns the very same list, so the
 * two can be used interchangeably.
 */
package app.messages;

import java.util.List;

public class MessagePage {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("current_page")
    private Integer currentPage;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("first_page_url")
    private String firstPageUrl;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("from")
    private Integer from;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("last_page")
    private Integer lastPage;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("last_page_url")
    private String lastPageUrl;
    /**
     * Typed Object because a URL string or JSON null may arrive; the same goes for prevPageUrl.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("next_page_url")
    private Object nextPageUrl;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("path")
    private String path;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("per_page")
    private Integer perPage;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("prev_page_url")
    private Object prevPageUrl;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("to")
    private Integer to;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("total")
    private Integer total;
    /**
     * Left null, not empty, when data is absent, so getData and getItems both need a null check.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("data")
    private List<Message> data = null;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<Message> getData() {
        return data;
    }

    /**
     * Compared with getCurrentPage it shows how many pages remain: page 3 with a last page of 3
     * leaves none.
     */
    public Integer getLastPage() {
        return lastPage;
    }

    public List<Message> getItems() { return getData(); }
}
