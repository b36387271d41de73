/*
 * This envelope has the same layout as the people list: Gson reads "status" and "responses", and
 * the accounts sit in responses.data.
 */
package app.social;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The employee's social media accounts: "responses" holds them under "data".
 */
public class SocialMediaListResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private Page responses;

    /**
     * This is null when "responses" is absent, and getData can return null when "data" is missing.
     */
    public Page getResponse() {
        return responses;
    }

    public static class Page {
        @SerializedName("data")
        @Expose
        private List<SocialMediaAccount> data;

        public List<SocialMediaAccount> getData() {
            return data;
        }
    }
}
