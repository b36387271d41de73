/*
 * Top-level wrapper for a mail list reply: a status flag plus the MailPage under responses.
 */
package app.mail.model;

public class MailResponse {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("status")
    private Boolean status;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("responses")
    private MailPage responses;

    public MailPage getResponses() {
        return responses;
    }

    /**
     * Same object as getResponses; null when responses is absent.
     */
    public MailPage getPage() { return responses; }
}
