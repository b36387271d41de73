/*
 * Holds one mail item that Gson reads from a JSON list entry: sender and receiver data, subject
 * and message, read, star and attachment flags, timestamps, route strings and the files listed
 * under trash_attachment. Each field maps to its exact, case-sensitive key, and the keys mix
 * snake_case with camelCase names such as routeTrash and senderLimit. Getters return the stored
 * values; nothing is derived, so the three ...Limit fields hold whatever text the JSON carried,
 * independent of name, subject and message.
 */
package app.mail.model;

import java.util.List;

public class Mail {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    private Integer id;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_user")
    private Integer idUser;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_sender")
    private Integer idSender;
    /**
     * A single String, not a list; nothing here splits it into separate receivers, and
     * nameReceivers is held apart from it.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("receivers")
    private String receivers;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_ref")
    private Integer idRef;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("ref_type")
    private String refType;
    /**
     * Typed Object here, while MailAttachment stores file_type as String and file_size as Integer;
     * cast only after a type check.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("file_type")
    private Object fileType;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("file_size")
    private Object fileSize;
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
    /**
     * Both timestamps are raw strings; nothing here parses, orders or compares them.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("created_at")
    private String createdAt;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("subject")
    private String subject;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("origin_created_at")
    private String originCreatedAt;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("name")
    private String name;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("data_json")
    private String dataJson;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("name_receivers")
    private String nameReceivers;
    /**
     * The key must match routeTrash exactly, capital letter included; a snake_case route_trash in
     * the JSON would leave this field null.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("routeTrash")
    private String routeTrash;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("routeDetail")
    private String routeDetail;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("senderLimit")
    private String senderLimit;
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
     * Null when trash_attachment is absent, an empty list for an empty JSON array; callers must
     * check for null before iterating.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("trash_attachment")
    private List<MailAttachment> trashAttachment = null;

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIdSender() {
        return idSender;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getNameReceivers() {
        return nameReceivers;
    }

    /**
     * Returns the unsplit receivers string exactly as the JSON held it.
     */
    public String getReceivers() {
        return receivers;
    }

    public String getRefType() {
        return refType;
    }

    public String getSubject() {
        return subject;
    }

    public List<MailAttachment> getTrashAttachment() {
        return trashAttachment;
    }
}
