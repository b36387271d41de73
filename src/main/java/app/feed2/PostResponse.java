/*
 * Gson wrapper for the post listing reply: a status flag plus the page object found under the
 * "responses" key.
 */
package app.feed2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostResponse {
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("responses")
    @Expose
    private PostPage response;

    public PostPage getResponse() {
        return response;
    }
}
