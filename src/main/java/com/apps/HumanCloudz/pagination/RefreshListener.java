/*
 * Single no-argument callback that asks the implementer to refresh.
 */
package com.apps.HumanCloudz.pagination;

public interface RefreshListener {

    void onRefresh();
}
