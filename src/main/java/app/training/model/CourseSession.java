/*
 * Gson model for a single session within a course path, giving access to its name, attached file,
 * video link and MIME type. Instances come from CoursePath.getCourseSessionPaths and are
 * Serializable, so a session can be passed whole wherever Java serialization is used.
 */
package app.training.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CourseSession implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("id_course_path")
    @Expose
    private Integer idCoursePath;

    @SerializedName("course_session_number")
    @Expose
    private Integer courseSessionNumber;

    @SerializedName("course_session_code")
    @Expose
    private String courseSessionCode;

    @SerializedName("course_session_name")
    @Expose
    private String courseSessionName;

    @SerializedName("course_session_file")
    @Expose
    private String courseSessionFile;

    @SerializedName("course_session_description")
    @Expose
    private Object courseSessionDescription;

    @SerializedName("is_active")
    @Expose
    private Integer isActive;

    @SerializedName("course_session_youtube")
    @Expose
    private String courseSessionYoutube;

    /**
     * Plain string from the server describing the file in course_session_file; nothing here checks
     * it against the file name.
     */
    @SerializedName("mime_type")
    @Expose
    private String mimeType;

    public String getCourseSessionFile() {
        return courseSessionFile;
    }

    public String getCourseSessionName() {
        return courseSessionName;
    }

    /**
     * Returns null when the key is missing or JSON null, so a session may carry a file, a video
     * link, both or neither.
     */
    public String getCourseSessionYoutube() {
        return courseSessionYoutube;
    }

    public Integer getId() {
        return id;
    }

    public String getMimeType() {
        return mimeType;
    }
}
