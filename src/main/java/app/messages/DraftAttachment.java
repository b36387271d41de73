/*
 * Decodes one attachment of a message draft, with name, type, size and description, and is held in
 * a list inside Message. Only the id and attachment name are read back. It is Serializable,
 * matching Message, which holds a list of these.
 */
package app.messages;

import java.io.Serializable;

public class DraftAttachment implements Serializable {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    private Integer id;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_draft")
    private Integer idDraft;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("attachment_name")
    private String attachmentName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("file_type")
    private String fileType;
    /**
     * Size as an Integer: a JSON number with a fraction or beyond the int range fails to decode.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("file_size")
    private Integer fileSize;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("description")
    private String description;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("is_active")
    private Integer isActive;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("mime_type")
    private String mimeType;

    public String getAttachmentName() {
        return attachmentName;
    }

    public Integer getId() {
        return id;
    }
}
