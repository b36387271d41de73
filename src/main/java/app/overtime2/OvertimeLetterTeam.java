/*
 * Holds one overtime team entry: code, name, description, counters and the team's OvertimeLetter
 * list, all decoded by Gson. It is one element of OvertimeLetterPage's data list. The counters
 * arrive as given in the JSON and are not recomputed from overtimeLetters, so they can differ from
 * the list's size.
 */
package app.overtime2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OvertimeLetterTeam {

    @SerializedName("id")
    @Expose
    private Integer teamId;
    @SerializedName("overtime_letter_team_code")
    @Expose
    private String teamCode;
    @SerializedName("overtime_letter_team_name")
    @Expose
    private String teamName;
    @SerializedName("overtime_letter_team_description")
    @Expose
    private String teamDescription;
    /**
     * Boxed counts are null when their key is absent, so summing them requires a null check first.
     */
    @SerializedName("detail_count")
    @Expose
    private Integer detailCount;
    @SerializedName("pending_count")
    @Expose
    private Integer pendingCount;
    @SerializedName("reject_count")
    @Expose
    private Integer rejectCount;
    @SerializedName("approve_count")
    @Expose
    private Integer approveCount;
    @SerializedName("overtime_letters")
    @Expose
    private List<OvertimeLetter> overtimeLetters = null;
    @SerializedName("data_json")
    @Expose
    private String dataJson;
    @SerializedName("overtime_letters_pending_count")
    @Expose
    private List<Object> overtimeLettersPendingCount = null;
    @SerializedName("overtime_letters_reject_count")
    @Expose
    private List<Object> overtimeLettersRejectCount = null;

    public Integer getApproveCount() {
        return approveCount;
    }

    public Integer getDetailCount() {
        return detailCount;
    }

    public Integer getTeamId() {
        return teamId;
    }

    public String getTeamCode() {
        return teamCode;
    }

    public String getTeamDescription() {
        return teamDescription;
    }

    public String getTeamName() {
        return teamName;
    }

    public List<OvertimeLetter> getOvertimeLetters() {
        return overtimeLetters;
    }

    public Integer getRejectCount() {
        return rejectCount;
    }

}
