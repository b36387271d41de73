/*
 * Gson model for one discussion post in a course session, listed inside DiscussionPage. Some JSON
 * keys are renamed on the Java side, such as id_user to userId and id_course_session_path to
 * courseSessionPathId, so searches by key must use the annotation text.
 */
package app.discussion;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseDiscussion {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("id_course_session_path")
    @Expose
    private Integer courseSessionPathId;

    @SerializedName("id_user")
    @Expose
    private Integer userId;

    @SerializedName("discuss_description")
    @Expose
    private String discussDescription;

    /**
     * Typed Object, so the value is whatever Gson builds from the JSON: a Double for a number, or
     * null.
     */
    @SerializedName("id_ref_user")
    @Expose
    private Object refUserId;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("id_ref_course_session_path")
    @Expose
    private Object refCourseSessionPathId;

    @SerializedName("course_session_name")
    @Expose
    private String courseSessionName;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("user_photo")
    @Expose
    private String userPhoto;

    @SerializedName("data_json")
    @Expose
    private String dataJson;

    public String getDiscussDescription() {
        return discussDescription;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Boxed, so it is null when absent. Compare it with equals rather than == against another
     * Integer.
     */
    public Integer getCourseSessionPathId() {
        return courseSessionPathId;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
