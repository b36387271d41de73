/*
 * Top-level envelope of a health assessment call, with status, message and the
 * HealthAssessmentData payload. Every field is a Boolean, a String or a Serializable type, so Java
 * serialization can write the whole object.
 */
package app.health;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HealthAssessmentResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("responses")
    @Expose
    private HealthAssessmentData responses;

    public HealthAssessmentData getResponses() {
        return responses;
    }

}
