/*
 * Holds one file entry that Gson builds from a JSON object, with each field bound to its key by
 * @SerializedName. Instances arrive inside the files list of FolderContents, and callers read them
 * through the getters. The star marker is the only value that can be changed after parsing.
 */
package app.files;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FileItem {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("id_user")
    @Expose
    private Integer idUser;

    @SerializedName("filename")
    @Expose
    private String filename;

    @SerializedName("filetype")
    @Expose
    private String filetype;

    @SerializedName("filesize")
    @Expose
    private Integer filesize;

    /**
     * Typed Object, so any JSON value type binds here: a number lands as a Double under Gson's
     * defaults, and JSON null or an absent key leaves null.
     */
    @SerializedName("id_folder")
    @Expose
    private Object idFolder;

    @SerializedName("description")
    @Expose
    private Object description;

    @SerializedName("is_active")
    @Expose
    private Integer isActive;

    @SerializedName("is_trash")
    @Expose
    private Integer isTrash;

    @SerializedName("file")
    @Expose
    private String file;

    @SerializedName("is_star")
    @Expose
    private Integer isStar;

    @SerializedName("id_file_star")
    @Expose
    private Object idFileStar;

    @SerializedName("mime_type")
    @Expose
    private String mimeType;

    @SerializedName("routeDownloadFiles")
    @Expose
    private String routeDownloadFiles;

    public String getFilename() {
        return filename;
    }

    public String getFiletype() {
        return filetype;
    }

    public Integer getId() {
        return id;
    }

    public Object getIdFileStar() {
        return idFileStar;
    }

    /**
     * Returns the boxed value as parsed; unboxing it when the key was absent throws
     * NullPointerException.
     */
    public Integer getIsTrash() {
        return isTrash;
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * Replaces the star marker on this parsed object only; nothing in this class sends the change
     * anywhere.
     */
    public void setIdFileStar(Object idFileStar) {
        this.idFileStar = idFileStar;
    }
}
