package com.apps.HumanCloudz.model.address;

import io.realm.RealmObject;

public class AddressRecord extends RealmObject {
}
