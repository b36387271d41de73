/*
 * Four text fields keyed numeric, file, string and array, filled from JSON by Gson. None has a
 * getter, so they are not read outside the class.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidationTypeLabels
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
