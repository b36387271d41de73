/*
 * Gson model for one feed post as it arrives inside a page's "data" array, carrying the post's
 * text, media, counters, its author as a PostUser and its comments as PostComment objects. Most
 * fields are only read after parsing. The like flag, like count and share count also have setters,
 * so those three values can be changed on a post that is already loaded.
 */
package app.feed2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Post {

    @SerializedName("id")
    @Expose
    private Integer postId;

    @SerializedName("id_user")
    @Expose
    private Integer userId;

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("id_group")
    @Expose
    private Object groupId;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("id_ref_post")
    @Expose
    private Integer refPostId;

    @SerializedName("filename")
    @Expose
    private String filename;

    @SerializedName("is_public")
    @Expose
    private Integer isPublic;

    @SerializedName("is_univ")
    @Expose
    private Integer isUniv;

    @SerializedName("universities")
    @Expose
    private Object universities;

    @SerializedName("time_ago")
    @Expose
    private String timeAgo;

    @SerializedName("media_type")
    @Expose
    private String mediaType;

    @SerializedName("share")
    @Expose
    private Integer shareCount;

    /**
     * Read from the "like" key and held as an Integer, so a JSON number is expected there; a JSON
     * boolean would make Gson fail the parse.
     */
    @SerializedName("like")
    @Expose
    private Integer liked;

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
    private PostUser user;

    /**
     * Starts as null and stays null when "comments" is absent or JSON null, so callers of
     * getComments must check for null rather than expect an empty list.
     */
    @SerializedName("comments")
    @Expose
    private List<PostComment> comments = null;

    /**
     * No element type is declared, so Gson turns JSON objects in this list and in "shares" into
     * generic maps instead of model classes.
     */
    @SerializedName("likes")
    @Expose
    private List<Object> likes = null;

    @SerializedName("shares")
    @Expose
    private List<Object> shares = null;

    public void setLiked(Integer liked) {
        this.liked = liked;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public String getContent() {
        return content;
    }

    public String getFilename() {
        return filename;
    }

    public Integer getPostId() {
        return postId;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getLiked() {
        return liked;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public String getMediaType() {
        return mediaType;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    public List<Object> getShares() {
        return shares;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public PostUser getUser() {
        return user;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public List<PostComment> getComments() {
        return comments;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }
}
