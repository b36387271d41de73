package app.shift3;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An id and text pair, decoded from one entry of the shift_numbers array in WeldaVio.
 */
public class ShiftNumber {

    @Expose
    @SerializedName("id")
    private Integer numberId;
    @Expose
    @SerializedName("text")
    private String text;

    public Integer getNumberId() {
        return numberId;
    }

    public String getText() {
        return text;
    }
}
