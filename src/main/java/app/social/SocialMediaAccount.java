/*
 * Gson fills each field from the JSON key named in its @SerializedName. There are getters only, so
 * instances are read-only after parsing, and any absent key leaves its field null.
 */
package app.social;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of the employee's social media accounts: the platform (type), the account's name, its user
 * name and its address.
 */
public class SocialMediaAccount {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_social_media_type")
    @Expose
    private Integer idSocialMediaType;
    /**
     * This holds the platform's display name, and idSocialMediaType above holds the platform's
     * numeric id.
     */
    @SerializedName("social_media_type_name")
    @Expose
    private String socialMediaType;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("username")
    @Expose
    private String username;

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIdSocialMediaType() {
        return idSocialMediaType;
    }

    public String getSocialMediaType() {
        return socialMediaType;
    }

    public String getUrl() {
        return url;
    }
}
