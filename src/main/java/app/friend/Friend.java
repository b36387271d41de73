/*
 * Holds one friend entry of a FriendPage as Gson maps it from the JSON keys named in
 * @SerializedName. Unlike most models here, id and idFriend also have setters, so code can change
 * them after deserialization or fill them on an instance built by hand.
 */
package app.friend;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Friend {

    @SerializedName("id_friend")
    @Expose
    private Integer idFriend;
    @SerializedName("route_social_life_people")
    @Expose
    private String routeSocialLifePeople;
    @SerializedName("photo_path")
    @Expose
    private String photoPath;
    @SerializedName("id_company")
    @Expose
    private Integer idCompany;
    @SerializedName("company_code")
    @Expose
    private String companyCode;
    @SerializedName("id_user")
    @Expose
    private Integer idUser;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("following_id")
    @Expose
    private Integer followingId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * userPhoto is typed Object, so Gson stores whatever JSON value arrives, whether a String,
     * number, map or null.
     */
    @SerializedName("user_photo")
    @Expose
    private Object userPhoto;

    public Integer getId() {
        return id;
    }

    public Integer getIdFriend() {
        return idFriend;
    }

    public Integer getIdUser() {
        return idUser;
    }

    public String getName() {
        return name;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    /**
     * Each setter replaces only its own field and takes a boxed Integer, so passing null clears
     * the value.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdFriend(Integer idFriend) {
        this.idFriend = idFriend;
    }
}
