/*
 * Single no-argument callback that signals a cancellation.
 */
package com.apps.HumanCloudz.listener;

public interface CancelCallback {

    void onCancel();
}
