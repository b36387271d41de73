/*
 * One break period from an Attendance's break_time list. Start, end and duration are kept as the
 * strings that were sent, so any time arithmetic needs parsing first.
 */
package app.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BreakTime implements Serializable {
    @SerializedName("start_break")
    @Expose
    private String startBreak;
    @SerializedName("end_break")
    @Expose
    private String endBreak;
    @SerializedName("duration_break")
    @Expose
    private String durationBreak;

    public String getDurationBreak() {
        return durationBreak;
    }

    public String getEndBreak() {
        return endBreak;
    }

    public String getStartBreak() {
        return startBreak;
    }
}
