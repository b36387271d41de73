/*
 * Envelope that wraps a list of CodeName entries under "responses", along with a status flag that
 * has no getter.
 */
package m.codes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CodeResponse {

    @Expose
    @SerializedName("responses")
    private List<CodeName> responses = null;
    @Expose
    @SerializedName("status")
    private Boolean status;

    public List<CodeName> getResponses() {
        return responses;
    }
}
