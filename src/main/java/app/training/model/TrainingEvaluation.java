/*
 * Gson model for one module of a training, pairing an evaluation window with the course path to
 * study. It carries the course path both as flat values, id_course_path and course_path_name, and
 * as a nested CoursePath whose getCourseSessionPaths leads to the individual sessions.
 */
package app.training.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrainingEvaluation implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * Nothing here checks that this id matches the id inside the nested course_path object.
     */
    @SerializedName("id_course_path")
    @Expose
    private Integer idCoursePath;

    @SerializedName("id_training")
    @Expose
    private Integer idTraining;

    /**
     * The evaluation window bounds stay unparsed strings; callers parse them before any date
     * comparison.
     */
    @SerializedName("start_evaluation_date")
    @Expose
    private String startEvaluationDate;

    @SerializedName("end_evaluation_date")
    @Expose
    private String endEvaluationDate;

    @SerializedName("id_training_template_question")
    @Expose
    private Integer idTrainingTemplateQuestion;

    @SerializedName("duration")
    @Expose
    private String duration;

    @SerializedName("learning_path_name")
    @Expose
    private String learningPathName;

    @SerializedName("course_path_name")
    @Expose
    private String coursePathName;

    @SerializedName("id_training_question")
    @Expose
    private Integer idTrainingQuestion;

    @SerializedName("course_session_path_link")
    @Expose
    private String courseSessionPathLink;

    /**
     * Null when course_path is absent, in which case only the flat name and id are available.
     */
    @SerializedName("course_path")
    @Expose
    private CoursePath coursePath;

    public CoursePath getCoursePath() {
        return coursePath;
    }

    public String getCoursePathName() {
        return coursePathName;
    }

    public String getEndEvaluationDate() {
        return endEvaluationDate;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIdCoursePath() {
        return idCoursePath;
    }

    public Integer getIdTraining() {
        return idTraining;
    }

    public String getLearningPathName() {
        return learningPathName;
    }

    public String getStartEvaluationDate() {
        return startEvaluationDate;
    }
}
