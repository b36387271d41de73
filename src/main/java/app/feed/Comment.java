/*
 * Gson data holder for one comment on a feed post, filled from JSON keys such as "id_post" and
 * "message". The author arrives as a nested UserProfile object, and getters expose only the id,
 * author id, text, relative time and that profile.
 */
package app.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comment {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_user")
    @Expose
    private Integer idUser;
    @SerializedName("id_post")
    @Expose
    private Integer idPost;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives: null, a Double for a number, or
     * a map for an object.
     */
    @SerializedName("id_ref_comment")
    @Expose
    private Object idRefComment;
    @SerializedName("deletable")
    @Expose
    private Boolean deletable;
    @SerializedName("time_ago")
    @Expose
    private String timeAgo;
    @SerializedName("user")
    @Expose
    private UserProfile user;

    /**
     * Reads the field mapped from the JSON key "id" and returns null if that key was absent.
     */
    public Integer getCommentId() {
        return id;
    }

    public Integer getUserId() {
        return idUser;
    }

    public String getMessage() {
        return message;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public UserProfile getUser() {
        return user;
    }
}
