/*
 * Holds one page of a paginated JSON list of Friend entries, together with friend, follower and
 * following counts and a data_type label. Gson fills every field, but getData is the only getter.
 */
package app.social2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FriendPage {

    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    /**
     * Left null when the key is absent, so callers of getData must handle null as well as an empty
     * list.
     */
    @SerializedName("data")
    @Expose
    private List<Friend> data = null;
    @SerializedName("first_page_url")
    @Expose
    private String firstPageUrl;
    @SerializedName("from")
    @Expose
    private Integer from;
    @SerializedName("to")
    @Expose
    private Integer to;
    @SerializedName("total")
    @Expose
    private Integer total;

    @SerializedName("data_type")
    @Expose
    private String dataType;

    @SerializedName("friend_count")
    @Expose
    private Integer friendCount;

    @SerializedName("follower_count")
    @Expose
    private Integer followerCount;

    @SerializedName("following_count")
    @Expose
    private Integer followingCount;

    @SerializedName("last_page")
    @Expose
    private Integer lastPage;
    @SerializedName("last_page_url")
    @Expose
    private String lastPageUrl;
    /**
     * Typed Object so that null or non-string page links decode without a type error.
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

    public List<Friend> getData() {
        return data;
    }
}
