/*
 * Links PagingScrollListener to the fragment's paging state. It reads lastPage and loading, and
 * when the end is reached it sets loading, advances page and calls loadNotifications with the
 * query of the load that attached it.
 */
package com.apps.HumanCloudz.dashboard;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class NotificationScrollListener extends PagingScrollListener {

    private final NotificationListCallback callback;

    NotificationScrollListener(NotificationListCallback callback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.callback = callback;
    }

    @Override
    public boolean isLastPage() {
        return callback.fragment.lastPage;
    }

    @Override
    public boolean isLoading() {
        return callback.fragment.loading;
    }

    @Override
    protected void loadNextPage() {
        callback.fragment.loading = true;
        callback.fragment.page++;
        callback.fragment.loadNotifications(callback.query);
    }
}
