/*
 * Envelope whose responses key holds a plain JSON array of positions, unlike the paged message and
 * suspension responses; the list stays null when the key is absent.
 */
package app.positions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PositionResponse {

    @com.google.gson.annotations.Expose
    @SerializedName("status")
    private Boolean status;
    @com.google.gson.annotations.Expose
    @SerializedName("responses")
    private List<Position> responses = null;

    public List<Position> getResponses() {
        return responses;
    }
}
