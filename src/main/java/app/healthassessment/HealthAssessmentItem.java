/*
 * Models one entry in a health assessment's item list, filled by Gson from the JSON keys named in
 * @SerializedName. Only the id, the done flag and the item name have getters.
 */
package app.healthassessment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HealthAssessmentItem implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_health_assessment")
    @Expose
    private Integer healthAssessmentId;
    @SerializedName("item_name")
    @Expose
    private String itemName;
    @SerializedName("id_time_type")
    @Expose
    private Integer timeTypeId;
    @SerializedName("id_question")
    @Expose
    private Integer questionId;
    @SerializedName("sequence")
    @Expose
    private Integer sequence;
    @SerializedName("time_type_name")
    @Expose
    private String timeTypeName;
    @SerializedName("time_type_code")
    @Expose
    private String timeTypeCode;
    /**
     * A boxed Boolean, so getIsDone returns null when the key is missing, and unboxing it straight
     * into a condition would then throw a NullPointerException.
     */
    @SerializedName("is_done")
    @Expose
    private Boolean isDone;
    /**
     * The element type is Object, so Gson builds generic maps, lists, strings or doubles for each
     * entry rather than typed objects.
     */
    @SerializedName("health_assessment_employee")
    @Expose
    private List<Object> employees = null;

    public Integer getId() {
        return id;
    }

    public Boolean getIsDone() {
        return isDone;
    }

    public String getItemName() {
        return itemName;
    }
}
