/*
 * Wraps the attendance reply: a status flag, a message and one Attendance. getAttendance and
 * getData return the same field, so either one can be used.
 */
package app.attendance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttendanceResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("attendance")
    @Expose
    private Attendance attendance;
    @SerializedName("message")
    @Expose
    private String message;

    public Attendance getAttendance() {
        return attendance;
    }

    public Attendance getData() {
        return attendance;
    }
}
