/*
 * Carries the body of a folder listing: the subfolders and files of one folder plus path and usage
 * text, reached through FolderResponse.getResponses().
 */
package app.files;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FolderContents {

    @SerializedName("folder_path")
    @Expose
    private String folderPath;

    @SerializedName("info_used")
    @Expose
    private String infoUsed;

    /**
     * Both lists stay null when the JSON omits their key, so check them before iterating.
     */
    @SerializedName("folders")
    @Expose
    private List<FolderItem> folders = null;

    @SerializedName("files")
    @Expose
    private List<FileItem> files = null;

    public List<FileItem> getFiles() {
        return files;
    }

    public List<FolderItem> getFolders() {
        return folders;
    }

    public String getInfoUsed() {
        return infoUsed;
    }

}
