/*
 * The class has the same four String fields and JSON keys as ValidationErrors, so Gson parses the
 * same object into either class.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidationMessages {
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
