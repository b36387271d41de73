/*
 * Gson maps a grade record, including an overtime tariff held as a whole number. Callers can read
 * only its code and name.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Grade {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("grade_code")
    @Expose
    private String gradeCode;
    @SerializedName("grade_name")
    @Expose
    private String gradeName;
    @SerializedName("grade_description")
    @Expose
    private String gradeDescription;
    @SerializedName("is_active")
    @Expose
    private Integer isActive;
    /**
     * This is an Integer, so a fractional tariff such as 1.5 in the JSON makes Gson fail the whole
     * parse.
     */
    @SerializedName("overtime_tariff")
    @Expose
    private Integer overtimeTariff;

    public String getGradeCode() {
        return gradeCode;
    }
    public String getGradeName() {
        return gradeName;
    }
}
