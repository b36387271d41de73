/*
 * Represents one training entry for an employee as Gson decodes it; every field except id_employee
 * has a getter.
 */
package app.training3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrainingRecord {

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * getId returns a boxed Integer, which is null if the id key was missing.
     */
    public Integer getId() {
        return id;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTrainingName() {
        return trainingName;
    }

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_employee")
    @Expose
    private Integer idEmployee;
    @SerializedName("training_name")
    @Expose
    private String trainingName;
    @SerializedName("institution_name")
    @Expose
    private String institutionName;
    /**
     * Start and end dates are the server's strings as sent; nothing checks their format or that
     * the end follows the start.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("description")
    @Expose
    private String description;

}
