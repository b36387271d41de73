/*
 * Gson model for one mail item inside a MailPage's "data" array: sender id, receivers as a single
 * string, subject, message, Integer flags and any attachments as MailAttachment objects. The
 * starred flag is the only field with a setter, so it can be changed on a loaded mail while
 * everything else stays as parsed. The route and limit fields are parsed as strings but have no
 * getters.
 */
package app.mail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Mail {

    @SerializedName("id")
    @Expose
    private Integer mailId;
    @SerializedName("id_user")
    @Expose
    private Integer userId;
    @SerializedName("receivers")
    @Expose
    private String receivers;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("is_active")
    @Expose
    private Integer active;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("is_star")
    @Expose
    private Integer starred;
    @SerializedName("id_inbox")
    @Expose
    private Object inboxId;
    /**
     * Kept as a plain String; if the key holds a JSON object or array instead of a string, Gson
     * fails the parse.
     */
    @SerializedName("data_json")
    @Expose
    private String dataJson;
    @SerializedName("name_receivers")
    @Expose
    private String receiverNames;
    @SerializedName("routeSent")
    @Expose
    private String sentRoute;
    @SerializedName("routeDetail")
    @Expose
    private String detailRoute;
    @SerializedName("receiversLimit")
    @Expose
    private String receiversLimit;
    @SerializedName("subjectLimit")
    @Expose
    private String subjectLimit;
    @SerializedName("messageLimit")
    @Expose
    private String messageLimit;
    @SerializedName("is_attach")
    @Expose
    private Integer attached;
    /**
     * Null rather than empty when "sent_attachment" is absent, so callers of getAttachments must
     * check for null.
     */
    @SerializedName("sent_attachment")
    @Expose
    private List<MailAttachment> attachments = null;

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getId() {
        return mailId;
    }

    public Integer getStarred() {
        return starred;
    }

    public String getMessage() {
        return message;
    }

    public String getReceiverNames() {
        return receiverNames;
    }

    public String getReceivers() {
        return receivers;
    }

    public List<MailAttachment> getAttachments() {
        return attachments;
    }

    public String getSubject() {
        return subject;
    }

    public void setStarred(Integer starred) {
        this.starred = starred;
    }
}
