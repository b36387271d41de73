/*
 * Holds one course path decoded by Gson from a JSON object, with each field filled from the key
 * named in its @SerializedName. It is reached through CourseSession's course_path key. Boxed
 * fields stay null when their key is missing or null.
 */
package app.course;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoursePath {

    @SerializedName("id")
    @Expose
    private Integer pathId;
    @SerializedName("course_path_code")
    @Expose
    private String pathCode;
    @SerializedName("course_path_name")
    @Expose
    private String pathName;

    /**
     * The getter sits among the field declarations, which Java allows. The author field it returns
     * is declared just below.
     */
    public String getAuthor() {
        return author;
    }

    @SerializedName("author")
    @Expose
    private String author;
    @SerializedName("id_level")
    @Expose
    private Integer levelId;
    @SerializedName("course_path_date")
    @Expose
    private String pathDate;
    @SerializedName("course_path_interval")
    @Expose
    private Integer pathInterval;
    @SerializedName("id_learning_path")
    @Expose
    private Integer learningPathId;
    @SerializedName("course_path_description")
    @Expose
    private Object pathDescription;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;

}
