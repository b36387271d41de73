package app.social;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One of the employee's social media accounts: the platform, the account's name and its user name.
 */
public class SocialMediaAccount {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("social_media")
    @Expose
    private String socialMedia;

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getSocialMedia() {
        return socialMedia;
    }
}
