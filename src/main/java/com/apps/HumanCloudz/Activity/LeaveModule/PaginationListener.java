/*
 * Drives infinite scrolling for the approval list. PagingScrollListener asks isLastPage and
 * isLoading, and loadNextPage marks a load in progress, advances the activity's page and fetches
 * it with the query parameters captured by the LoadCallback that attached this listener.
 */
package com.apps.HumanCloudz.Activity.LeaveModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class PaginationListener extends PagingScrollListener {
    final LoadCallback loadCallback;

    PaginationListener(LoadCallback loadCallback,
                       LinearLayoutManager layoutManager) {
        super(layoutManager);

        this.loadCallback = loadCallback;
    }

    @Override
    public boolean isLastPage() {
        return loadCallback.leaveActivity.reachedEnd;
    }

    @Override
    public boolean isLoading() {
        return loadCallback.leaveActivity.loadingMore;
    }

    @Override
    protected void loadNextPage() {
        // Set before fetching, so isLoading reports true until a successful page response clears
        // it.
        loadCallback.leaveActivity.loadingMore = true;
        loadCallback.leaveActivity.page++;
        loadCallback.leaveActivity.fetchPage(
                loadCallback.query,
                loadCallback.dateRange,
                loadCallback.sortColumn,
                loadCallback.sortOrder,
                loadCallback.referenceId
        );
    }
}
