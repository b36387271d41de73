/*
 * Top-level Gson envelope for a feed request, holding a status flag and the list of posts under
 * the JSON key "post".
 */
package app.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostsResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("post")
    @Expose
    private List<Post> post = null;

    public List<Post> getPost() {
        return post;
    }

    /**
     * Alias for getPost, returning the same list or null.
     */
    public List<Post> getData() {
        return getPost();
    }
}
