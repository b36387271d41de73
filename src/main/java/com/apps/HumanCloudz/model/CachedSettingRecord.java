package com.apps.HumanCloudz.model;

import io.realm.RealmObject;

public class CachedSettingRecord extends RealmObject {
}
