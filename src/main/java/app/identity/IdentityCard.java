/*
 * Holds one identity card entry that Gson decodes from a JSON object, with each field bound to its
 * snake_case key through @SerializedName. It is the element type of the data list in IdentityPage,
 * which IdentityResponse wraps. Gson fills the fields by reflection, and the getters only read
 * them back. The effective and expired dates stay as the raw strings the server sent.
 */
package app.identity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdentityCard {

    @Expose
    @SerializedName("id")
    private Integer cardId;
    @Expose
    @SerializedName("id_employee")
    private Integer employeeId;
    @Expose
    @SerializedName("identity_no")
    private String identityNo;
    @Expose
    @SerializedName("identity_name")
    private String identityName;
    @Expose
    @SerializedName("effective_date")
    private String effectiveDate;
    @Expose
    @SerializedName("expired_date")
    private String expiredDate;
    /**
     * Typed as Object so that Gson accepts any JSON value for this key; it becomes null, a String,
     * a Double, a List or a map, depending on what arrives.
     */
    @Expose
    @SerializedName("identity_card_description")
    private Object description;
    @Expose
    @SerializedName("is_active")
    private Integer active;
    @Expose
    @SerializedName("id_identity_card_type")
    private Integer cardTypeId;
    @Expose
    @SerializedName("identity_card_type_code")
    private String cardTypeCode;
    @Expose
    @SerializedName("identity_card_type_name")
    private String cardTypeName;
    @Expose
    @SerializedName("identity_file")
    private String identityFile;

    public String getIdentityFile() {
        return identityFile;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public Integer getCardId() {
        return cardId;
    }

    public Integer getCardTypeId() {
        return cardTypeId;
    }

    public String getCardTypeCode() {
        return cardTypeCode;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public String getIdentityName() {
        return identityName;
    }

    public String getIdentityNo() {
        return identityNo;
    }
}
