/*
 * Gson maps a response object's five top-level keys onto five nested model objects, and the
 * getters return those objects as parsed. A key that is absent from the JSON leaves its field
 * null, so the matching getter returns null.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @SerializedName("apps")
    @Expose
    private LocalizedStrings apps;
    @SerializedName("auth")
    @Expose
    private ThrottleMessage auth;
    @SerializedName("pagination")
    @Expose
    private Pagination pagination;
    @SerializedName("passwords")
    @Expose
    private PasswordMessages passwords;
    @SerializedName("validation")
    @Expose
    private ValidationRules validation;

    public LocalizedStrings getApps() {
        return apps;
    }

    public ThrottleMessage getAuth() {
        return auth;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public PasswordMessages getPasswords() {
        return passwords;
    }

    public ValidationRules getValidation() {
        return validation;
    }
}
