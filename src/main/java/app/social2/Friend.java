/*
 * Maps one person entry of a social list from JSON through Gson, keeping ids, company, contact and
 * photo data. The getters expose both friend id keys, the name, the email and the photo path.
 */
package app.social2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Friend {
    @SerializedName("id_friend")
    @Expose
    private Integer idFriend;

    public Integer getIdFriend() {
        return idFriend;
    }

    @SerializedName("friend_id")
    @Expose
    private Integer friendId;
    @SerializedName("id_company")
    @Expose
    private Integer idCompany;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("user_photo")
    @Expose
    private Object userPhoto;

    @SerializedName("company_code")
    @Expose
    private String companyCode;

    @SerializedName("id_follower")
    @Expose
    private Integer idFollower;

    @SerializedName("follower_id")
    @Expose
    private Integer followerId;

    @SerializedName("photo_path")
    @Expose
    private String photoPath;

    @SerializedName("route_social_life_people")
    @Expose
    private String routeSocialLifePeople;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public Integer getFriendId() {
        return friendId;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
