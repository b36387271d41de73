/*
 * Holds one inbox message from an InboxPage's data list, with its attachments nested as
 * InboxAttachment objects. Most fields are read through getters. setIsStar is the only setter, and
 * it changes only this in-memory object. Unlike the attendance models, this class does not
 * implement Serializable.
 */
package app.inbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InboxMessage {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_user")
    @Expose
    private Integer idUser;
    @SerializedName("receivers")
    @Expose
    private String receivers;
    @SerializedName("id_sender")
    @Expose
    private Integer idSender;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("is_read")
    @Expose
    private Integer isRead;
    @SerializedName("is_star")
    @Expose
    private Integer isStar;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("subject")
    @Expose
    private String subject;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email_sender")
    @Expose
    private String emailSender;
    @SerializedName("username_sender")
    @Expose
    private String usernameSender;
    @SerializedName("data_json")
    @Expose
    private String dataJson;
    @SerializedName("routeInbox")
    @Expose
    private String routeInbox;
    @SerializedName("routeDetail")
    @Expose
    private String routeDetail;
    @SerializedName("senderLimit")
    @Expose
    private String senderLimit;
    @SerializedName("subjectLimit")
    @Expose
    private String subjectLimit;
    @SerializedName("messageLimit")
    @Expose
    private String messageLimit;
    /**
     * Because this is typed Object, Gson stores a JSON number as a Double: 1 arrives as 1.0, and
     * equals against Integer 1 is false.
     */
    @SerializedName("is_attach")
    @Expose
    private Object isAttach;
    /**
     * This stays null when inbox_attachment is absent, so iterate over it only after a null check.
     */
    @SerializedName("inbox_attachment")
    @Expose
    private List<InboxAttachment> inboxAttachment = null;

    /**
     * This only updates this object; nothing in this class sends the new value anywhere, so it
     * holds only until the message is decoded again.
     */
    public void setIsStar(Integer isStar)
    {
        this.isStar = isStar;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIdSender() {
        return idSender;
    }

    public List<InboxAttachment> getInboxAttachment() {
        return inboxAttachment;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public Integer getIsStar() {
        return isStar;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getSubject() {
        return subject;
    }

    public String getUsernameSender() {
        return usernameSender;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
