/*
 * Holds one health assessment item with its time type, question id and sequence number as mapped
 * by Gson. It has no getters or setters, so its fields are set only by reflection during
 * deserialization.
 */
package app.healthassessment2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HealthAssessmentItem {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_health_assessment")
    @Expose
    private Integer idHealthAssessment;
    @SerializedName("item_name")
    @Expose
    private String itemName;
    @SerializedName("id_time_type")
    @Expose
    private Integer idTimeType;
    @SerializedName("id_question")
    @Expose
    private Integer idQuestion;
    @SerializedName("time_type_name")
    @Expose
    private String timeTypeName;
    /**
     * sequence is boxed, so a missing key leaves it null rather than 0.
     */
    @SerializedName("sequence")
    @Expose
    private Integer sequence;
}
