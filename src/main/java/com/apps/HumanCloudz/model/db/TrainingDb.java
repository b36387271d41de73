package com.apps.HumanCloudz.model.db;

import io.realm.RealmObject;

/**
 * Draft training row of the profile update: seeded from the server by UpdateProfileActivity,
 * edited by its Edit screen and sent back on submit. remoteId is the server id ("" for a new
 * row); deleteFlag is "on" when the row is marked for deletion.
 */
public class TrainingDb extends RealmObject {

    private int id;
    private String remoteId;
    private String trainingName;
    private String institutionName;
    private String startDate;
    private String endDate;
    private String description;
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

    public String getTrainingName() {
        return trainingName;
    }

    public void setTrainingName(String trainingName) {
        this.trainingName = trainingName;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}
