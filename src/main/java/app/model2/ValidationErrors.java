/*
 * Holds four message strings keyed by input kind: numeric, file, string and array. The class
 * declares no accessors.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidationErrors {
    @SerializedName("numeric")
    @Expose
    private String numeric;
    @SerializedName("file")
    @Expose
    private String file;
    @SerializedName("string")
    @Expose
    private String string;
    @SerializedName("array")
    @Expose
    private String array;
}
