/*
 * Wraps the array under the shift_number_switchs key; that spelling must match the JSON exactly
 * for Gson to fill the list.
 */
package app.shift4;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeldaVioList {

    @SerializedName("shift_number_switchs")
    @Expose
    private List<WeldaVio> shiftNumberSwitches = null;

    public List<WeldaVio> getShiftNumberSwitches() {
        return shiftNumberSwitches;
    }

}
