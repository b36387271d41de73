/*
 * Wraps the folder listing reply: a status flag and, under the responses key, the FolderContents
 * that getResponses returns.
 */
package app.files;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FolderResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("responses")
    @Expose
    private FolderContents responses;

    public FolderContents getResponses() {
        return responses;
    }

}
