package com.apps.HumanCloudz.model.cache;

import io.realm.RealmObject;

public class AnpwdRecord extends RealmObject {
}
