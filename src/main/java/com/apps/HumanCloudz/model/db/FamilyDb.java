/*
 * Holds one family member as a Realm row: a numeric local id, the server id, a name, a contact
 * number, a birth date and a deletion marker. Relation, education and job are each stored as an id
 * string plus a display string. All accessors pass values through unchanged, with no validation or
 * pairing logic.
 */
package com.apps.HumanCloudz.model.db;

import io.realm.RealmObject;

/**
 * Draft family member row of the profile update: seeded from the server by UpdateProfileActivity,
 * edited by its Edit screen and sent back on submit. remoteId is the server id ("" for a new
 * row); deleteFlag is "on" when the row is marked for deletion.
 */
public class FamilyDb extends RealmObject {

    /**
     * A plain field, not a Realm primary key, so Realm neither rejects duplicates nor can update a
     * row by this value; it defaults to 0 until set.
     */
    private int id;
    private String remoteId;
    private String name;
    /**
     * Each id/text pair, such as idRelationStatus with relationStatus, is set by separate calls,
     * and nothing here keeps them matched.
     */
    private String idRelationStatus;
    private String relationStatus;
    private String birthDate;
    private String idEducation;
    private String education;
    private String idJob;
    private String job;
    private String contactNo;
    /**
     * Kept as text rather than a boolean; a test written as "on".equals(getDeleteFlag()) treats a
     * null, never-set flag as not marked.
     */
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

    public String getIdRelationStatus() {
        return idRelationStatus;
    }

    public void setIdRelationStatus(String idRelationStatus) {
        this.idRelationStatus = idRelationStatus;
    }

    public String getRelationStatus() {
        return relationStatus;
    }

    public void setRelationStatus(String relationStatus) {
        this.relationStatus = relationStatus;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getIdEducation() {
        return idEducation;
    }

    public void setIdEducation(String idEducation) {
        this.idEducation = idEducation;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getIdJob() {
        return idJob;
    }

    public void setIdJob(String idJob) {
        this.idJob = idJob;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}
