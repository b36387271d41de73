/*
 * Describes one file attached to an InboxMessage, decoded by Gson from the inbox_attachment array.
 * Only the name, size, id and MIME type have getters.
 */
package app.inbox;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InboxAttachment implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_inbox")
    @Expose
    private Integer idInbox;
    @SerializedName("attachment_name")
    @Expose
    private String attachmentName;
    @SerializedName("file_type")
    @Expose
    private String fileType;
    /**
     * This is boxed, so a missing file_size gives null rather than 0. Check it before unboxing for
     * display or arithmetic.
     */
    @SerializedName("file_size")
    @Expose
    private Integer fileSize;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("mime_type")
    @Expose
    private String mimeType;

    public String getAttachmentName() {
        return attachmentName;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public Integer getId() {
        return id;
    }

    public String getMimeType() {
        return mimeType;
    }
}
