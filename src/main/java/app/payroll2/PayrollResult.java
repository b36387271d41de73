package app.payroll2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Decodes a short status reply made of a Boolean outcome, a fontcolor string and a message. The
 * boxed Boolean is null when status is absent.
 */
public class PayrollResult {

    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("fontcolor")
    private String fontColor;
    @Expose
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }
}
