/*
 * Wraps a calendar reply: a status flag and the CalendarEvent list under "responses".
 */
package app.calendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalendarResponse {

    @Expose
    @SerializedName("status")
    private Boolean status;
    @Expose
    @SerializedName("responses")
    private List<CalendarEvent> responses = null;

    /**
     * Null, not an empty list, when the reply has no "responses" key.
     */
    public List<CalendarEvent> getResponses() {
        return responses;
    }


}
