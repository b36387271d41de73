/*
 * Groups questions under one title, as parsed from each element of RecruitmentSchedule's
 * recruitment_question list; Serializable so it can be written together with its
 * RecruitmentQuestion children.
 */
package app.recruitment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RecruitmentQuestionGroup  implements Serializable {

    @SerializedName("recruitment_question_id")
    @Expose
    private Integer recruitmentQuestionId;
    @SerializedName("recruitment_question_title")
    @Expose
    private String recruitmentQuestionTitle;
    @SerializedName("recruitment_question_detail")
    @Expose
    private List<RecruitmentQuestion> recruitmentQuestionDetail = null;

    /**
     * Returns the parsed list itself, or null when the key is absent.
     */
    public List<RecruitmentQuestion> getRecruitmentQuestionDetail() {
        return recruitmentQuestionDetail;
    }

    public String getRecruitmentQuestionTitle() {
        return recruitmentQuestionTitle;
    }
}
