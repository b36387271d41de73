/*
 * Gson wrapper for the mail listing reply; getResponse and getPage both return the MailPage under
 * "responses".
 */
package app.mail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MailResponse {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private MailPage response;

    public MailPage getResponse() {
        return response;
    }

    public MailPage getPage() { return response; }
}
