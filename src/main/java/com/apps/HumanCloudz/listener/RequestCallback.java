package com.apps.HumanCloudz.listener;

/**
 * Both outcomes carry a primitive int code; only failure carries message text.
 */
public interface RequestCallback {

    void onRequestSucceeded(int code, String tag);

    void onRequestFailed(int code, String message);
}
