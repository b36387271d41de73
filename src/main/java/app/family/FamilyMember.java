/*
 * Holds one family-member record decoded from JSON by Gson, which fills the private fields by
 * reflection from the keys named in each @SerializedName, so the class needs no setters or
 * constructor. FamilyPage collects these records in its data list. Ids for relation status,
 * education and job arrive next to their code and name strings, so a caller can show a name
 * without a second lookup.
 */
package app.family;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FamilyMember {
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("id_employee")
    @Expose
    private Integer idEmployee;

    /**
     * Declared as Object, so Gson picks the Java type from the JSON value itself: a string stays a
     * String, a number becomes a Double, an object becomes a map, and null stays null.
     */
    @SerializedName("family_description")
    @Expose
    private Object familyDescription;

    @SerializedName("is_active")
    @Expose
    private Integer isActive;

    @SerializedName("birth_place")
    @Expose
    private String birthPlace;

    @SerializedName("birth_date")
    @Expose
    private String birthDate;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("id_relation_status")
    @Expose
    private Integer idRelationStatus;

    @SerializedName("id_education")
    @Expose
    private Integer idEducation;

    @SerializedName("id_job")
    @Expose
    private Integer idJob;

    @SerializedName("education_code")
    @Expose
    private String educationCode;

    @SerializedName("education_name")
    @Expose
    private String educationName;

    @SerializedName("job_code")
    @Expose
    private String jobCode;

    @SerializedName("job_name")
    @Expose
    private String jobName;

    @SerializedName("relation_status_code")
    @Expose
    private String relationStatusCode;

    @SerializedName("relation_status_name")
    @Expose
    private String relationStatusName;

    @SerializedName("contact_no")
    @Expose
    private String contactNo;

    /**
     * Returns the raw string as sent, since no date parsing happens in this class.
     */
    public String getBirthDate() {
        return birthDate;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getEducationName() {
        return educationName;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIdEducation() {
        return idEducation;
    }

    public Integer getIdJob() {
        return idJob;
    }

    public Integer getIdRelationStatus() {
        return idRelationStatus;
    }

    public String getJobName() {
        return jobName;
    }

    public String getName() {
        return name;
    }

    public String getRelationStatusName() {
        return relationStatusName;
    }
}
