/*
 * Gson model for one attachment listed in a Mail's "sent_attachment" array, exposing its id, name,
 * size and MIME type. It implements Serializable, and its fields are all Integer or String, which
 * are serializable themselves.
 */
package app.mail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MailAttachment implements Serializable

{

    @SerializedName("id")
    @Expose
    private Integer attachmentId;
    @SerializedName("id_sent")
    @Expose
    private Integer sentId;
    @SerializedName("attachment_name")
    @Expose
    private String name;
    @SerializedName("file_type")
    @Expose
    private String fileType;
    /**
     * Parsed as an int-sized number, so a size beyond Integer range makes Gson fail the parse.
     */
    @SerializedName("file_size")
    @Expose
    private Integer fileSize;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("is_active")
    @Expose
    private Integer active;
    @SerializedName("mime_type")
    @Expose
    private String mimeType;

    public String getAttachmentName() {
        return name;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public Integer getAttachmentId() {
        return attachmentId;
    }

    public String getMimeType() {
        return mimeType;
    }
}
