package com.apps.HumanCloudz.listener;

/**
 * onToggled takes a boxed Boolean, so implementers should handle null.
 */
public interface ValueCallback {

    void onCodeMessage(int code, String message);
    void onToggled(Boolean on);
    void onStarRemoved(String type);
    void onCodeChanged(int code, String text);
}
