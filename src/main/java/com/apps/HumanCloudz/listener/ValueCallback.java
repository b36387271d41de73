/*
 * Callbacks for share and edit requests by item id and type, a toggle, and a star removal.
 */
package com.apps.HumanCloudz.listener;

public interface ValueCallback {

    void onShareRequested(int itemId, String type);
    void onToggled(Boolean on);
    void onStarRemoved(String type);
    void onEditRequested(int itemId, String type);
}
