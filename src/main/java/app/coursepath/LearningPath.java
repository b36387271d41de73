package app.coursepath;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Learning path nested in a course path. Its fields are parsed, but no getters exist here.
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

}
