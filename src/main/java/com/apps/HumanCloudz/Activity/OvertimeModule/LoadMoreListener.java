/*
 * Bridges the activity's paging state to PagingScrollListener. It reports the activity's
 * isLastPage and isLoadingMore flags and, when asked for the next page, marks loading, advances
 * pageNumber and calls loadPage with the filters captured in the HistoryCallback.
 */
package com.apps.HumanCloudz.Activity.OvertimeModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class LoadMoreListener extends PagingScrollListener {
    private final HistoryCallback callback;

    LoadMoreListener(HistoryCallback callback, LinearLayoutManager layoutManager) {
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
        // The loading flag is set before the page number advances, so the listener reports loading
        // while the request for the new page is out.
        callback.activity.isLoadingMore = true;
        callback.activity.pageNumber++;
        callback.activity.loadPage(callback.search, callback.dateRange, callback.sortColumn, callback.sortOrder);
    }
}
