package com.apps.HumanCloudz.model.cache;

import io.realm.RealmObject;

/**
 * A cache table the home screen empties when it opens; nothing else reads or writes it.
 */
public class AnpwdRecord extends RealmObject {
}
