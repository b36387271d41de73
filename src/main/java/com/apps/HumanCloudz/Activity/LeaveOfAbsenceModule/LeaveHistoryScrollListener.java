/*
 * Connects list scrolling to the activity's paging state. Both checks read the activity's
 * lastPageReached and loadingMore flags. Loading more advances currentPage and calls fetchPage
 * with the filters held by the callback that attached this listener.
 */
package com.apps.HumanCloudz.Activity.LeaveOfAbsenceModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class LeaveHistoryScrollListener extends PagingScrollListener {
    final LeaveHistoryCallback callback;

    LeaveHistoryScrollListener(LeaveHistoryCallback callback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.callback = callback;
    }

    @Override
    public boolean isLastPage() {
        return callback.activity.lastPageReached;
    }

    @Override
    public boolean isLoading() {
        return callback.activity.loadingMore;
    }

    @Override
    protected void loadNextPage() {
        // Set before the request so isLoading reports true and blocks a second fetch; fetchPage
        // clears it only when a page arrives.
        callback.activity.loadingMore = true;
        callback.activity.currentPage += 1;
        callback.activity.fetchPage(callback.searchKeyword, callback.dateRangeParam, callback.sortColumn, callback.sortOrder);
    }
}
