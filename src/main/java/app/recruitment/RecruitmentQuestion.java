/*
 * One scored question inside a RecruitmentQuestionGroup, parsed by Gson and marked Serializable so
 * whole groups can be written with Java serialization.
 */
package app.recruitment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecruitmentQuestion  implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("question_description")
    @Expose
    private String questionDescription;
    /**
     * Java serialization writes this Object field too, so whatever value Gson put here must itself
     * be serializable, or writing the object throws NotSerializableException.
     */
    @SerializedName("question_file")
    @Expose
    private Object questionFile;
    @SerializedName("question_score")
    @Expose
    private Integer questionScore;
    @SerializedName("id_recruitment_template_question")
    @Expose
    private Integer idRecruitmentTemplateQuestion;
    @SerializedName("question_title")
    @Expose
    private String questionTitle;

    public Integer getId() {
        return id;
    }

    public String getQuestionDescription() {
        return questionDescription;
    }

    public Integer getQuestionScore() {
        return questionScore;
    }
}
