/*
 * Maps one page of a paginated education listing: the records sit in data, and the other fields
 * carry the page position and link keys of the same JSON object. EducationResponse holds one
 * instance under its responses key.
 */
package app.education;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EducationPage {

    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    @SerializedName("data")
    @Expose
    private List<Education> data = null;
    @SerializedName("first_page_url")
    @Expose
    private String firstPageUrl;
    @SerializedName("from")
    @Expose
    private Integer fromRecord;
    @SerializedName("last_page")
    @Expose
    private Integer lastPage;
    @SerializedName("last_page_url")
    @Expose
    private String lastPageUrl;
    /**
     * The link fields are typed Object, so Gson stores whatever JSON value arrives, a String for
     * text or null for JSON null.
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
    private Integer toRecord;
    @SerializedName("total")
    @Expose
    private Integer total;

    public List<Education> getData() {
        return data;
    }

}
