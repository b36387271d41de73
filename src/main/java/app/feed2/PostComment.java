/*
 * Gson model for one entry in a post's "comments" array, holding the message, the server's
 * relative time string and the author as a CommentUser. The "id_ref_comment" value is typed
 * Object, so any JSON value there parses without error, and no getter exposes it.
 */
package app.feed2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostComment {

    @SerializedName("id")
    @Expose
    private Integer commentId;

    @SerializedName("id_user")
    @Expose
    private Integer userId;

    @SerializedName("id_post")
    @Expose
    private Integer postId;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("id_ref_comment")
    @Expose
    private Object parentCommentId;

    @SerializedName("time_ago")
    @Expose
    private String timeAgo;

    @SerializedName("user")
    @Expose
    private CommentUser user;

    public Integer getCommentId() {
        return commentId;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getMessage() {
        return message;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public CommentUser getUser() {
        return user;
    }
}
