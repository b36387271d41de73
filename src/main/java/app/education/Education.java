/*
 * Holds one education record as Gson reads it from JSON, each field bound to a snake_case key
 * through @SerializedName, and EducationPage collects these in its data list. Only getters are
 * given, so values come only from deserialization and stay null when their key is missing or JSON
 * null.
 */
package app.education;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Education {

    /**
     * Start and end years stay as raw JSON text and are never parsed here; Gson reads a JSON
     * number at these keys into the String as its digits.
     */
    @SerializedName("end_year")
    @Expose
    private String endYear;
    @SerializedName("id_degree")
    @Expose
    private Integer idDegree;
    @SerializedName("institution_address")
    @Expose
    private String institutionAddress;
    @SerializedName("start_year")
    @Expose
    private String startYear;

    @SerializedName("institution_name")
    @Expose
    private String institutionName;
    @SerializedName("id_employee")
    @Expose
    private Integer idEmployee;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;

    @SerializedName("degree_name")
    @Expose
    private String degreeName;
    @SerializedName("degree_code")
    @Expose
    private String degreeCode;
    @SerializedName("id")
    @Expose
    private Integer id;

    public String getDegreeName() {
        return degreeName;
    }

    public String getEndYear() {
        return endYear;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIdDegree() {
        return idDegree;
    }

    public String getInstitutionAddress() {
        return institutionAddress;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public String getStartYear() {
        return startYear;
    }
}
