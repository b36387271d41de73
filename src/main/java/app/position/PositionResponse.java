package app.position;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pembungkus respon untuk riwayat jabatan.
 * Struktur: { "status": ..., "responses": { ...page wrapper... } }
 */
public class PositionResponse {

    @SerializedName("status")
    @Expose
    private Boolean success;

    /**
     * Null when "responses" is absent or JSON null, so check it before calling getItems.
     */
    @SerializedName("responses")
    @Expose
    private PositionPage responses;

    public PositionPage getResponses() {
        return responses;
    }
}
