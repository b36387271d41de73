/*
 * Gson envelope pairing a status flag with an AttendanceData payload. getPayload and getData
 * return the same object, and the status flag has no getter.
 */
package app.attendance2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response envelope for office-location attendance data.
 */
public class AttendanceResponse {
    @SerializedName("status")
    @Expose
    private Boolean requestStatus;
    @SerializedName("responses")
    @Expose
    private AttendanceData payload;

    public AttendanceData getPayload() {
        return payload;
    }

    public AttendanceData getData() {
        return payload;
    }
}
