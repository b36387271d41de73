/*
 * Two text fields, failed and throttle, filled by Gson. With no getters, nothing outside the class
 * reads them.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThrottleMessage {

    @SerializedName("failed")
    @Expose
    private String failed;
    @SerializedName("throttle")
    @Expose
    private String throttle;

}
