/*
 * Gson model of a simple code and name pair, filled from the "code" and "name" keys and read
 * through getters.
 */
package m.codes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodeName {

    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
