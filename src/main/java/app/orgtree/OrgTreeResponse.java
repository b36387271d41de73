/*
 * The envelope for an organisation tree: a status flag and a flat array of OrgTreeItem nodes under
 * "responses".
 */
package app.orgtree;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrgTreeResponse {


    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private List<OrgTreeItem> responses = null;

    public List<OrgTreeItem> getResponses() {
        return responses;
    }
}
