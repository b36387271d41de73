/*
 * Gson data holder for one feed post and its nested author, comments and counters. A PostsResponse
 * list carries these, and the author is a UserSummary rather than the UserProfile used on
 * comments. Several loosely shaped keys are typed Object, so Gson fills them with null, a Double,
 * a String, a list or a map depending on the JSON.
 */
package app.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Post {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_user")
    @Expose
    private Integer idUser;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("id_group")
    @Expose
    private Object idGroup;
    @SerializedName("id_ref_post")
    @Expose
    private Integer idRefPost;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * The flags "is_public" and "is_comp" are kept as Integer, not Boolean, so a JSON true or
     * false in these keys would fail Gson parsing.
     */
    @SerializedName("is_public")
    @Expose
    private Integer isPublic;
    @SerializedName("is_comp")
    @Expose
    private Integer isComp;
    @SerializedName("companies")
    @Expose
    private Object companies;
    @SerializedName("filename")
    @Expose
    private Object filename;
    @SerializedName("route_social_life_people")
    @Expose
    private String routeSocialLifePeople;
    @SerializedName("time_ago")
    @Expose
    private String timeAgo;
    @SerializedName("media_type")
    @Expose
    private String mediaType;
    @SerializedName("share")
    @Expose
    private Integer share;
    /**
     * "like" and "share" sit next to the separate "like_count" and the "likes" and "shares" lists,
     * and nothing here keeps these values in step.
     */
    @SerializedName("like")
    @Expose
    private Integer like;
    @SerializedName("comment_count")
    @Expose
    private Integer commentCount;
    @SerializedName("like_count")
    @Expose
    private Integer likeCount;
    @SerializedName("group")
    @Expose
    private Object group;
    @SerializedName("user")
    @Expose
    private UserSummary user;
    /**
     * Left null when the key is missing, since Gson only assigns fields whose keys are present.
     */
    @SerializedName("comments")
    @Expose
    private List<Comment> comments = null;
    @SerializedName("likes")
    @Expose
    private List<Object> likes = null;
    @SerializedName("shares")
    @Expose
    private List<Object> shares = null;

    /**
     * Comes from "comment_count" as sent and is not derived from the size of the comments list, so
     * the two can differ.
     */
    public Integer getCommentCount() {
        return commentCount;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the raw Gson value, so callers must check its runtime type before treating it as a
     * name.
     */
    public Object getFilename() {
        return filename;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIdUser() {
        return idUser;
    }

    public Integer getLike() {
        return like;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public String getMediaType() {
        return mediaType;
    }

    public Integer getShare() {
        return share;
    }

    public List<Object> getShares() {
        return shares;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public UserSummary getUser() {
        return user;
    }
}
