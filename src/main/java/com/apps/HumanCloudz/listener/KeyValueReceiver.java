/*
 * Single callback that delivers a changed key with its new string value.
 */
package com.apps.HumanCloudz.listener;

public interface KeyValueReceiver {

    void onKeyValueChanged(String key, String value);
}
