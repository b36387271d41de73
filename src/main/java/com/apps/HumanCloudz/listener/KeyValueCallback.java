/*
 * Single callback that pairs a string key with an integer count.
 */
package com.apps.HumanCloudz.listener;

public interface KeyValueCallback {

    void onKeyValue(String key, int count);
}
