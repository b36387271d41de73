package app.shift3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An id and display text pair, decoded from one entry of the id_employee_switchs array in
 * WeldaVio.
 */
public class EmployeeOption {

    @Expose
    @SerializedName("id")
    private Integer optionId;
    @Expose
    @SerializedName("text")
    private String text;

    public Integer getOptionId() {
        return optionId;
    }

    public String getText() {
        return text;
    }
}
