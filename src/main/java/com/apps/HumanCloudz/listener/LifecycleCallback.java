/*
 * Two no-argument callbacks, one to refresh a badge and one to clear it.
 */
package com.apps.HumanCloudz.listener;

public interface LifecycleCallback {

    void onRefreshBadge();
    void onClearBadge();
}
