/*
 * Single no-argument callback that asks the implementer to retry.
 */
package com.apps.HumanCloudz.listener;

public interface RetryCallback {

    void onRetry();
}
