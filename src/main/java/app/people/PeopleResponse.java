/*
 * Gson fills this envelope. getPayload returns the "responses" object, whose getData gives the
 * members.
 */
package app.people;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The members of a group: "responses" holds them under "data".
 */
public class PeopleResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("responses")
    @Expose
    private Page responses;

    /**
     * This is null when the JSON has no "responses" key, so check it before calling getData.
     */
    public Page getPayload() {
        return responses;
    }

    public static class Page {
        @SerializedName("data")
        @Expose
        private List<UserProfile> data;

        public List<UserProfile> getData() {
            return data;
        }
    }
}
