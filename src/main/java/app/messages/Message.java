/*
 * Decodes one message from the JSON: sender, subject, body, read and star flags, creation time,
 * and two nested lists, info_receiver as Receiver objects and draft_attachment as DraftAttachment
 * objects. Getters read these back, and setIsStar is the one setter, so the star flag is the only
 * value that changes after parsing. With Serializable element types, a parsed message can pass
 * through Java serialization.
 */
package app.messages;

import java.io.Serializable;
import java.util.List;

public class Message implements Serializable {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    private Integer id;
    /**
     * Receivers arrive as one string, while the parsed per-receiver details live in infoReceiver;
     * nothing here keeps the two in step.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("receivers")
    private String receivers;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_sender")
    private Integer idSender;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("message")
    private String message;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("is_read")
    private Integer isRead;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("is_star")
    private Integer isStar;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("is_active")
    private Integer isActive;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("created_at")
    private String createdAt;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("subject")
    private String subject;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("data_json")
    private String dataJson;
    /**
     * These four keys are camelCase, unlike the rest, and SerializedName must match the JSON key
     * exactly or the field stays null.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("routeDraft")
    private String routeDraft;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("routeDetail")
    private String routeDetail;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("subjectLimit")
    private String subjectLimit;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("messageLimit")
    private String messageLimit;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("is_attach")
    private Integer isAttach;
    /**
     * Both lists stay null, not empty, when their keys are missing or null.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("info_receiver")
    private List<Receiver> infoReceiver = null;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("draft_attachment")
    private List<DraftAttachment> draftAttachment = null;

    /**
     * Only this in-memory object changes; nothing in this class sends the new value anywhere.
     */
    public void setIsStar(Integer isStar) {
        this.isStar = isStar;
    }

    public List<DraftAttachment> getDraftAttachment() {
        return draftAttachment;
    }
    public Integer getId() {
        return id;
    }

    public List<Receiver> getInfoReceiver() {
        return infoReceiver;
    }

    public Integer getIsStar() {
        return isStar;
    }

    public String getMessage() {
        return message;
    }

    public String getReceivers() {
        return receivers;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Creation time as the raw JSON string, with no parsing or time zone applied.
     */
    public String getCreatedAt() {
        return createdAt;
    }
}
