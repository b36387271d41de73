package com.apps.HumanCloudz.model.db;

import io.realm.RealmObject;

public class FamilyDb extends RealmObject {
}
