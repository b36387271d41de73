/*
 * Holds one identity document as a Realm row: a numeric local id, the server id, the holder name
 * and number, and a card type kept as id, text and code. It also stores an identityFile string,
 * effective and expiry dates, and a deletion marker, all but the local id as strings.
 */
package com.apps.HumanCloudz.model.db;

import io.realm.RealmObject;

/**
 * Draft identity card row of the profile update: seeded from the server by UpdateProfileActivity,
 * edited by its Edit screen and sent back on submit. remoteId is the server id ("" for a new
 * row); deleteFlag is "on" when the row is marked for deletion.
 */
public class IdentityCard extends RealmObject {

    /**
     * Not a Realm primary key, so Realm does not enforce uniqueness; an unset id reads as 0.
     */
    private int id;
    private String remoteId;
    private String identityName;
    private String identityNo;
    /**
     * cardTypeId and identityCardType are stored independently; changing the type id leaves the
     * display text as it was.
     */
    private String cardTypeId;
    private String identityCardType;
    private String identityCardCode;
    private String identityFile;
    /**
     * Both dates are free-form strings with no format or order check.
     */
    private String effectiveDate;
    private String expiredDate;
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

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getCardTypeId() {
        return cardTypeId;
    }

    public void setCardTypeId(String cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public String getIdentityCardType() {
        return identityCardType;
    }

    public void setIdentityCardType(String identityCardType) {
        this.identityCardType = identityCardType;
    }

    /**
     * identityCardCode and identityFile, below, have setters but no getters, so their values are
     * persisted yet not readable through this class.
     */
    public void setIdentityCardCode(String identityCardCode) {
        this.identityCardCode = identityCardCode;
    }

    public void setIdentityFile(String identityFile) {
        this.identityFile = identityFile;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}
