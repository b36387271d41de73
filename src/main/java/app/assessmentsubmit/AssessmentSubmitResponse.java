package app.assessmentsubmit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer to a submitted health assessment: "responses" is the stored assessment item, whose id the
 * result screen opens.
 */
public class AssessmentSubmitResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private Item responses;

    public Item getResponses() {
        return responses;
    }

    public static class Item {
        @SerializedName("id")
        @Expose
        private Integer itemId;

        public Integer getItemId() {
            return itemId;
        }
    }
}
