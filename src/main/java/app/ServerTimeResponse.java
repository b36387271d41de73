package app;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's current date and time ("yyyy-MM-dd HH:mm:ss") in "responses", used instead of the
 * device clock.
 */
public class ServerTimeResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private String dateTime;

    public String getDateTime() {
        return dateTime;
    }
}
