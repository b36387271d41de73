/*
 * Describes one file attached to a Mail, read by Gson from an element of that mail's
 * trash_attachment array; its id, name, file type and size are exposed through getters.
 */
package app.mail.model;

import java.io.Serializable;

public class MailAttachment implements Serializable {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id")
    private Integer id;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("id_trash")
    private Integer idTrash;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("attachment_name")
    private String attachmentName;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("file_type")
    private String fileType;
    /**
     * Integer, so a size above Integer.MAX_VALUE (2147483647) or a fractional number fails the
     * read, and a missing key gives null.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("file_size")
    private Integer fileSize;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("description")
    private String description;

    public String getAttachmentName() {
        return attachmentName;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public String getFileType() {
        return fileType;
    }

    public Integer getId() {
        return id;
    }
}
