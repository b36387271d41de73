/*
 * Top-level wrapper that Gson fills from a response, holding a status flag and, under "responses",
 * the page of to-do items.
 */
package app.todo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TodoResponse {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("responses")
    @Expose
    private TodoPage responses;

    public TodoPage getResponses() {
        return responses;
    }
}
