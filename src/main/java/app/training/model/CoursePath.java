/*
 * Gson model for one course path inside a training module, holding its header fields and the list
 * of sessions under course_session_paths. Only the author and the session list have getters; the
 * other fields are filled by Gson from the JSON keys named in their SerializedName annotations.
 */
package app.training.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CoursePath implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("course_path_code")
    @Expose
    private String coursePathCode;

    @SerializedName("course_path_name")
    @Expose
    private String coursePathName;

    @SerializedName("author")
    @Expose
    private String author;

    @SerializedName("id_level")
    @Expose
    private Integer idLevel;

    @SerializedName("course_path_date")
    @Expose
    private String coursePathDate;

    @SerializedName("course_path_interval")
    @Expose
    private Integer coursePathInterval;

    @SerializedName("id_learning_path")
    @Expose
    private Integer idLearningPath;

    /**
     * Typed Object so Gson accepts JSON null, a string or any nested value without a parse error.
     */
    @SerializedName("course_path_description")
    @Expose
    private Object coursePathDescription;

    @SerializedName("is_active")
    @Expose
    private Integer isActive;

    /**
     * Stays null when the key is absent, so callers must check before iterating.
     */
    @SerializedName("course_session_paths")
    @Expose
    private List<CourseSession> courseSessionPaths = null;

    public String getAuthor() {
        return author;
    }

    public List<CourseSession> getCourseSessionPaths() {
        return courseSessionPaths;
    }
}
