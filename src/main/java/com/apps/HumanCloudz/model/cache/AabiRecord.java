package com.apps.HumanCloudz.model.cache;

import io.realm.RealmObject;

public class AabiRecord extends RealmObject {
}
