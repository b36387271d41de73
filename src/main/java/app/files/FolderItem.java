/*
 * Holds one folder entry parsed by Gson from the folders list of FolderContents, shaped like
 * FileItem but for folders. The star marker is the only value that can be changed after parsing.
 */
package app.files;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FolderItem {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("id_user")
    @Expose
    private Integer idUser;

    @SerializedName("folder_name")
    @Expose
    private String folderName;

    @SerializedName("folder_size")
    @Expose
    private Integer folderSize;

    /**
     * Object-typed, so a numeric parent id arrives as a Double under Gson's defaults, and JSON
     * null or an absent key leaves null.
     */
    @SerializedName("id_parent")
    @Expose
    private Object idParent;

    @SerializedName("description")
    @Expose
    private Object description;

    @SerializedName("is_active")
    @Expose
    private Integer isActive;

    @SerializedName("is_trash")
    @Expose
    private Integer isTrash;

    @SerializedName("id_folder_star")
    @Expose
    private Object idFolderStar;

    public String getFolderName() {
        return folderName;
    }

    public Integer getId() {
        return id;
    }

    public Object getIdFolderStar() {
        return idFolderStar;
    }

    public Integer getIsTrash() {
        return isTrash;
    }

    public void setIdFolderStar(Object idFolderStar) {
        this.idFolderStar = idFolderStar;
    }
}
