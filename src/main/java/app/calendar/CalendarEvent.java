/*
 * Holds one calendar entry that Gson decodes from a JSON object, filling each field from the key
 * named in its @SerializedName. Start and end dates arrive as separate year, month and day
 * strings, while hours, minutes and the two time values are untyped. Getters return the stored
 * values as read, with no parsing or checking, and null where the key was absent.
 */
package app.calendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CalendarEvent {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("start_year")
    private String startYear;
    @Expose
    @SerializedName("start_month")
    private String startMonth;
    @Expose
    @SerializedName("start_day")
    private String startDay;
    /**
     * Typed Object so any JSON type decodes, and its runtime type follows the JSON: a number
     * becomes a Double (9 reads back as 9.0), a string stays a String, and JSON null or a missing
     * key leaves null.
     */
    @Expose
    @SerializedName("start_hour")
    private Object startHour;
    @Expose
    @SerializedName("start_minute")
    private Object startMinute;
    @Expose
    @SerializedName("end_year")
    private String endYear;
    @Expose
    @SerializedName("end_month")
    private String endMonth;
    @Expose
    @SerializedName("end_day")
    private String endDay;
    @Expose
    @SerializedName("end_hour")
    private Object endHour;
    @Expose
    @SerializedName("end_minute")
    private Object endMinute;
    @Expose
    @SerializedName("cal_date")
    private String calDate;
    @Expose
    @SerializedName("start_time")
    private Object startTime;
    @Expose
    @SerializedName("end_time")
    private Object endTime;
    @Expose
    @SerializedName("category")
    private String category;
    @Expose
    @SerializedName("class_name")
    private String className;


    public String getCalDate() {
        return calDate;
    }

    public String getClassName() {
        return className;
    }

    public String getEndDay() {
        return endDay;
    }

    public String getEndMonth() {
        return endMonth;
    }

    public String getEndYear() {
        return endYear;
    }

    public String getStartDay() {
        return startDay;
    }

    public String getStartMonth() {
        return startMonth;
    }

    public String getStartYear() {
        return startYear;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Callers must check the runtime type before casting, because it depends on what the JSON
     * held.
     */
    public Object getStartTime() {
        return startTime;
    }

    public Object getEndTime() {
        return endTime;
    }
}
