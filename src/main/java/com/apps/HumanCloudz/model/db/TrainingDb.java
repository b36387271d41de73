package com.apps.HumanCloudz.model.db;

import io.realm.RealmObject;

public class TrainingDb extends RealmObject {
}
