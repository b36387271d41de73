/*
 * Maps four JSON keys (numeric, file, string and array) to private String fields through Gson. No
 * accessor exposes them.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidationTypes
{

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
