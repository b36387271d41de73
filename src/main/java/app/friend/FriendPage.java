/*
 * Maps one page of a friend listing: the entries in data, the usual pagination fields, and three
 * counters plus a data_type label sent in the same JSON object. FriendResponse holds it under
 * responses, and only the entry list has a getter.
 */
package app.friend;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FriendPage {

    @SerializedName("data_type")
    @Expose
    private String dataType;
    /**
     * The three counts arrive as separate JSON keys and are not derived from data, and nothing
     * here checks them against the size of the data list.
     */
    @SerializedName("friend_count")
    @Expose
    private Integer friendCount;
    @SerializedName("follower_count")
    @Expose
    private Integer followerCount;
    @SerializedName("following_count")
    @Expose
    private Integer followingCount;
    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    @SerializedName("data")
    @Expose
    private List<Friend> data = null;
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
    private Integer total;

    public List<Friend> getData() {
        return data;
    }

}
