/*
 * Gson model of one entry in an InformationPage's data array, filled field by field from the
 * matching snake_case JSON keys.
 */
package app.information;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InformationItem {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("is_active")
    private Integer isActive;
    /**
     * Kept as the raw JSON string, with no date parsing here, so callers format or parse it
     * themselves.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("id_information_type")
    private Integer idInformationType;
    @Expose
    @SerializedName("information_type_name")
    private String informationTypeName;
    @Expose
    @SerializedName("data_json")
    private String dataJson;

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Integer getId() {
        return id;
    }

    public String getInformationTypeName() {
        return informationTypeName;
    }

    public String getTitle() {
        return title;
    }
}
