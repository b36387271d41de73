/*
 * Pages the approval list as the user scrolls. It reports loading and last-page state from the
 * activity's flags, and for the next page it sets loadingMore, increments currentPage and calls
 * loadPage with the query stored in ApprovalListCallback.
 */
package com.apps.HumanCloudz.Activity.ManualAbsenceModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class PaginationScrollListener extends PagingScrollListener {
    final ApprovalListCallback callback;

        PaginationScrollListener(ApprovalListCallback callbackRef, LinearLayoutManager layoutManager) {
        super(layoutManager);
        callback = callbackRef;
    }

    @Override
    public boolean isLoading() {
        return callback.activity.loadingMore;
    }

    @Override
    public boolean isLastPage() {
        return callback.activity.allLoaded;
    }

    @Override
    protected void loadNextPage() {
        callback.activity.loadingMore = true;
        callback.activity.currentPage++;
        callback.activity.loadPage(callback.filterValue, callback.dateFilter, callback.sortColumn, callback.sortOrder, callback.referenceId);
    }
}
