package com.apps.HumanCloudz.model.db;

import io.realm.RealmObject;

/**
 * Draft social media row of the profile update: seeded from the server by UpdateProfileActivity,
 * edited by its Edit screen and sent back on submit. remoteId is the server id ("" for a new
 * row); deleteFlag is "on" when the row is marked for deletion.
 */
public class SocialMedia extends RealmObject {

    private int id;
    private String remoteId;
    private String name;
    private String username;
    private String idSocialMediaType;
    private String socialMediaType;
    private String socialMediaCode;
    private String url;
    private String deleteFlag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIdSocialMediaType() {
        return idSocialMediaType;
    }

    public void setIdSocialMediaType(String idSocialMediaType) {
        this.idSocialMediaType = idSocialMediaType;
    }

    public String getSocialMediaType() {
        return socialMediaType;
    }

    public void setSocialMediaType(String socialMediaType) {
        this.socialMediaType = socialMediaType;
    }

    public void setSocialMediaCode(String socialMediaCode) {
        this.socialMediaCode = socialMediaCode;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}
