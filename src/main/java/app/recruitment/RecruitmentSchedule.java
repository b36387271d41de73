/*
 * One scheduled recruitment review item as Gson builds it from RecruitmentPage's "data" list: the
 * event, candidate and question template it belongs to, where and when it happens, and its review
 * status and score. Questions arrive nested as RecruitmentQuestionGroup entries, each holding
 * RecruitmentQuestion objects, so a caller walks getRecruitmentQuestion and then each group's
 * detail list. Unlike those nested types, this class does not implement Serializable.
 */
package app.recruitment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecruitmentSchedule {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_recruitment_event_test_item")
    @Expose
    private Integer idRecruitmentEventTestItem;
    @SerializedName("id_reviewer")
    @Expose
    private Integer idReviewer;
    @SerializedName("venue")
    @Expose
    private String venue;
    /**
     * Dates and times are kept as the strings the server sent, with no parsing or validation here,
     * so their format is whatever the JSON carries.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    @SerializedName("end_time")
    @Expose
    private String endTime;
    @SerializedName("duration")
    @Expose
    private Integer duration;
    @SerializedName("id_recruitment_event")
    @Expose
    private Integer idRecruitmentEvent;
    @SerializedName("recruitment_event_name")
    @Expose
    private String recruitmentEventName;
    /**
     * Typed Object while the related event test item id is Integer, so this can hold a Double, a
     * String or null depending on the JSON.
     */
    @SerializedName("id_recruitment_test_item")
    @Expose
    private Object idRecruitmentTestItem;
    @SerializedName("id_recruitment_candidate")
    @Expose
    private Integer idRecruitmentCandidate;
    @SerializedName("recruitment_event_code")
    @Expose
    private String recruitmentEventCode;
    @SerializedName("recruitment_candidate_name")
    @Expose
    private String recruitmentCandidateName;
    @SerializedName("recruitment_question_name")
    @Expose
    private String recruitmentQuestionName;
    @SerializedName("recruitment_candidate_code")
    @Expose
    private String recruitmentCandidateCode;
    @SerializedName("id_recruitment_template_question")
    @Expose
    private Integer idRecruitmentTemplateQuestion;
    @SerializedName("review_status")
    @Expose
    private String reviewStatus;
    /**
     * Null when absent, which differs from a score of 0; check before unboxing.
     */
    @SerializedName("review_score")
    @Expose
    private Integer reviewScore;
    @SerializedName("data_json")
    @Expose
    private String dataJson;
    /**
     * Starts null and stays null when the key is absent; getRecruitmentQuestion returns this same
     * list, not a copy.
     */
    @SerializedName("recruitment_question")
    @Expose
    private List<RecruitmentQuestionGroup> recruitmentQuestion = null;

    public String getEndDate() {
        return endDate;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIdRecruitmentCandidate() {
        return idRecruitmentCandidate;
    }

    public Integer getIdRecruitmentEvent() {
        return idRecruitmentEvent;
    }

    public Integer getIdRecruitmentEventTestItem() {
        return idRecruitmentEventTestItem;
    }

    public String getRecruitmentCandidateCode() {
        return recruitmentCandidateCode;
    }

    public String getRecruitmentCandidateName() {
        return recruitmentCandidateName;
    }

    public String getRecruitmentEventCode() {
        return recruitmentEventCode;
    }

    public String getRecruitmentEventName() {
        return recruitmentEventName;
    }

    public List<RecruitmentQuestionGroup> getRecruitmentQuestion() {
        return recruitmentQuestion;
    }

    public String getRecruitmentQuestionName() {
        return recruitmentQuestionName;
    }

    public Integer getReviewScore() {
        return reviewScore;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public String getStartDate() {
        return startDate;
    }
}
