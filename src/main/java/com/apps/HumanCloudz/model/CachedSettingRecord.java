package com.apps.HumanCloudz.model;

import io.realm.RealmObject;

/**
 * One user module of the logged-in user, by its list index; written at login and deleted at
 * logout.
 */
public class CachedSettingRecord extends RealmObject {

    private int id;
    private String name;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
