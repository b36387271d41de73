package com.apps.HumanCloudz.listener;

/**
 * Three reporting levels; each passes a resource id alongside free text.
 */
public interface LogCallback {

    void reportError(int resId, String text);
    void reportInfo(int resId, String text);
    void reportDebug(int resId, String text);
}
