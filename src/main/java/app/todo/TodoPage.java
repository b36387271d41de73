/*
 * Maps one page of a paginated to-do list, with the items under "data" and the other keys giving
 * the page position, item range and neighbouring URLs. Callers can read only the current page, the
 * last page and the items.
 */
package app.todo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TodoPage {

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
     * Typed Object, so a JSON null gives null and a JSON string gives a String, with no URL
     * parsing.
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
    private List<TodoItem> data = null;


    public Integer getCurrentPage() {
        return currentPage;
    }

    /**
     * Returns the list Gson built, not a copy, or null when "data" was absent.
     */
    public List<TodoItem> getData() {
        return data;
    }

    public Integer getLastPage() {
        return lastPage;
    }
}
