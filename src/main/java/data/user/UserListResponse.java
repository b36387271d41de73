/*
 * Gson builds this from JSON by the @SerializedName keys; getData hands out the nested Page, whose
 * getMembers gives the users of its "data" array in array order.
 */
package data.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of api/user/get-list: a page of users under "responses".
 */
public class UserListResponse {
    @Expose
    @SerializedName("status")
    private Boolean status;
    /**
     * The JSON key is "responses" while the field and getter say data, so the annotation is what
     * binds them.
     */
    @Expose
    @SerializedName("responses")
    private Page data;

    public Page getData() {
        return data;
    }

    public static class Page {
        @Expose
        @SerializedName("current_page")
        private Integer currentPage;
        @Expose
        @SerializedName("last_page")
        private Integer lastPage;
        @Expose
        @SerializedName("data")
        private List<Member> members;

        public List<Member> getMembers() {
            return members;
        }
    }
}
