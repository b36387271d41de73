package com.apps.HumanCloudz.model.cache;

import io.realm.RealmObject;

public class LeftRecord extends RealmObject {
}
