/*
 * Drives paging for the leave data list through the activity held by LeaveDataCallback. It reads
 * the activity's isLoading and isLastPage flags. The next page is fetched with the callback's
 * search query, date range, sort field and sort order.
 */
package com.apps.HumanCloudz.Activity.LeaveModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class PaginationListener2 extends PagingScrollListener {
    final LeaveDataCallback callback;

    PaginationListener2(LeaveDataCallback callback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.callback = callback;
    }

    @Override
    public boolean isLoading() {
        return callback.activity.isLoading;
    }

    @Override
    public boolean isLastPage() {
        return callback.activity.isLastPage;
    }

    @Override
    protected void loadNextPage() {
        // isLoading returns this flag, so it reads true right after the next page is requested.
        callback.activity.isLoading = true;
        callback.activity.page++;

        callback.activity.fetchPage(callback.searchQuery, callback.dateRange, callback.sortField, callback.sortOrder);
    }
}
