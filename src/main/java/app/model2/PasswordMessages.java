/*
 * Holds five message strings from the object under ApiResponse's passwords key, one per JSON key.
 * No getters are declared.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PasswordMessages {
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("reset")
    @Expose
    private String reset;
    @SerializedName("sent")
    @Expose
    private String sent;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("user")
    @Expose
    private String user;

}
