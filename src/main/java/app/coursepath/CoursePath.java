/*
 * Describes one course path as decoded by Gson, including two nested objects, a GlobalParam and a
 * LearningPath, each built from its own JSON object. Callers get only the id and the name; the
 * remaining fields are populated yet reachable only through reflection.
 */
package app.coursepath;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoursePath {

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
     * Typed Object, so the decoded value's class depends on the JSON: null, String, Double or a
     * map.
     */
    @SerializedName("course_path_description")
    @Expose
    private Object coursePathDescription;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    @SerializedName("course_path_level")
    @Expose
    private String coursePathLevel;
    @SerializedName("learning_path_name")
    @Expose
    private String learningPathName;
    /**
     * Kept as a raw String; Gson does not parse its contents.
     */
    @SerializedName("data_json")
    @Expose
    private String dataJson;
    @SerializedName("course_session_path_link")
    @Expose
    private String courseSessionPathLink;
    @SerializedName("backoffice_course_session_path_link")
    @Expose
    private String backofficeCourseSessionPathLink;
    /**
     * Null when the key is absent or JSON null, in which case Gson builds no nested object.
     */
    @SerializedName("global_param")
    @Expose
    private GlobalParam globalParam;
    @SerializedName("learning_path")
    @Expose
    private LearningPath learningPath;

    public Integer getId() {
        return id;
    }

    public String getCoursePathName() {
        return coursePathName;
    }
}
