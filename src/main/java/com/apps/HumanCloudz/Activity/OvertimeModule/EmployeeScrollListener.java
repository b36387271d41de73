/*
 * Drives employee-picker paging from list scrolling. The base listener reads the activity's
 * last-page and loading flags, and loadNextPage sets the loading flag, advances page and fetches
 * it with the callback's search text. fetchEmployees clears the flag when a page arrives.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class EmployeeScrollListener extends PagingScrollListener {
    final EmployeeListCallback callback;

    EmployeeScrollListener(EmployeeListCallback callback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.callback = callback;
    }

    @Override
    public boolean isLastPage() {
        return callback.activity.isLastPage;
    }

    @Override
    public boolean isLoading() {
        return callback.activity.isLoadingMore;
    }

    @Override
    protected void loadNextPage() {
        callback.activity.isLoadingMore = true;
        callback.activity.page++;
        callback.activity.fetchEmployees(callback.searchQuery);
    }
}
