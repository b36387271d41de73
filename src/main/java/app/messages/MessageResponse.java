/*
 * Top-level envelope: a status flag and a MessagePage under responses; getPage returns the same
 * object as getResponses.
 */
package app.messages;

public class MessageResponse {

    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("status")
    private Boolean status;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("responses")
    private MessagePage responses;

    public MessagePage getResponses() {
        return responses;
    }

    public MessagePage getPage() { return responses; }
}
