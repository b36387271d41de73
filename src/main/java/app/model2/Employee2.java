/*
 * Gson maps a record tied to an employee through id_employee. The record keeps the raw foreign-key
 * ids next to the nested education, job and relation-status objects they point to. Callers can
 * only read the id and the name.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Employee2 {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_employee")
    @Expose
    private Integer idEmployee;
    /**
     * This is declared as Object, so Gson stores whatever JSON value arrives: null, a String, a
     * Double for a number, or a map for an object.
     */
    @SerializedName("family_description")
    @Expose
    private Object familyDescription;
    /**
     * This is held as an Integer, so a numeric flag such as 1 or 0 is read as that number. Gson
     * would reject a number for a Boolean field.
     */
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
    @SerializedName("education")
    @Expose
    private SystemParameter education;
    @SerializedName("job")
    @Expose
    private Job job;
    @SerializedName("relation_status")
    @Expose
    private ParameterDefinition relationStatus;

    public Integer getId() {
        return id;
    }
    public String getName() {
        return name;
    }
}
