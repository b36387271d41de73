/*
 * Top-level JSON envelope decoded by Gson: a private status flag and the paginated page returned
 * by getResponses.
 */
package app.assessment3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AssessmentResponse implements Serializable
{

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private AssessmentPage responses;

    /**
     * Returns null when the "responses" key is absent.
     */
    public AssessmentPage getResponses()
    {
        return responses;
    }

}
