/*
 * Holds one entry with a numeric id and its text, as Gson reads it from the array in WeldaVioList.
 */
package app.shift4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeldaVio {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("text")
    @Expose
    private String text;

    public Integer getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
