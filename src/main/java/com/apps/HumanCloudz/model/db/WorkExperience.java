package com.apps.HumanCloudz.model.db;

import io.realm.RealmObject;

public class WorkExperience extends RealmObject {
}
