/*
 * Holds one course session, one element of CourseSessionPage's data list, as Gson decodes it from
 * the session listing. The getters expose the session's name, file, YouTube value, id and nested
 * CoursePath. The path shows up twice: by name in pathName and in full in coursePath.
 */
package app.course;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseSession {

    @SerializedName("id")
    @Expose
    private Integer sessionId;
    @SerializedName("id_course_path")
    @Expose
    private Integer pathId;
    @SerializedName("course_session_number")
    @Expose
    private Integer sessionNumber;
    @SerializedName("course_session_code")
    @Expose
    private String sessionCode;
    @SerializedName("course_session_name")
    @Expose
    private String sessionName;
    @SerializedName("course_session_file")
    @Expose
    private String sessionFile;
    @SerializedName("course_session_description")
    @Expose
    private Object sessionDescription;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("course_session_youtube")
    @Expose
    private String sessionYoutube;
    @SerializedName("course_path_name")
    @Expose
    private String pathName;
    @SerializedName("data_json")
    @Expose
    private String dataJson;
    @SerializedName("course_path")
    @Expose
    private CoursePath coursePath;

    public CoursePath getCoursePath() {
        return coursePath;
    }

    public String getSessionFile() {
        return sessionFile;
    }

    public String getSessionName() {
        return sessionName;
    }

    public String getSessionYoutube() {
        return sessionYoutube;
    }

    /**
     * Returns a boxed Integer that is null if the JSON lacked an id. Assigning it to an int then
     * throws a NullPointerException.
     */
    public Integer getSessionId() {
        return sessionId;
    }

}
