/*
 * One page of social connections, shaped like EmployeePage but with a data_type tag and three
 * connection counts added. Gson fills it from the responses key of FollowerResponse. Only the item
 * list has a getter, so the counts and paging fields stay unread here.
 */
package app.social;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FollowerPage {

    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    /**
     * Bound from data; left null, not empty, when the key is absent.
     */
    @SerializedName("data")
    @Expose
    private List<SocialConnection> items = null;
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
    private Integer totalCount;
    /**
     * The data_type text is stored as sent and is not checked against any set of values here.
     */
    @SerializedName("data_type")
    @Expose
    private String dataType;
    /**
     * The three counts are boxed Integers, so each is null when its key is missing.
     */
    @SerializedName("follower_count")
    @Expose
    private Integer followerCount;
    @SerializedName("following_count")
    @Expose
    private Integer followingCount;
    @SerializedName("friend_count")
    @Expose
    private Integer friendCount;

    public List<SocialConnection> getItems() {
        return items;
    }
}
