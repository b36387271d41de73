/*
 * Maps one page of a paginated mail reply: the data array becomes Mail objects, and the counters
 * and URLs place the page within the full result. getData and getItems return the same list, and
 * the current and last page numbers are the only counters exposed.
 */
package app.mail.model;

import java.util.List;

public class MailPage {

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
     * Object so a JSON null and a URL string both read without error.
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
     * Null when data is missing; an empty JSON array gives an empty list.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("data")
    private List<Mail> data = null;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public List<Mail> getData() {
        return data;
    }

    public Integer getLastPage() {
        return lastPage;
    }

    /**
     * Returns the same list reference as getData, so changes made through either one are visible
     * through the other.
     */
    public List<Mail> getItems() { return data; }
}
