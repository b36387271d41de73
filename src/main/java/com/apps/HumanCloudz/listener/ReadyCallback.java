/*
 * Single no-argument callback that signals readiness.
 */
package com.apps.HumanCloudz.listener;

public interface ReadyCallback {

    void onReady();
}
