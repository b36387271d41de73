package app.coursepath;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A learning path, listed on its own or nested in a course path. Its name is shown as its title.
 */
public class LearningPath {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("learning_path_code")
    @Expose
    private String learningPathCode;
    @SerializedName("learning_path_name")
    @Expose
    private String learningPathName;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return learningPathName;
    }
}
