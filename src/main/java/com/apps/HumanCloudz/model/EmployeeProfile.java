package com.apps.HumanCloudz.model;

import io.realm.RealmObject;

public class EmployeeProfile extends RealmObject {
}
