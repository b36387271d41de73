/*
 * Paging hook for the approvals list: PagingScrollListener asks isLastPage and isLoading, which
 * read the activity's shared flags, and calls loadNextPage when the list nears its end.
 */
package com.apps.HumanCloudz.Activity.TrainingModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

/**
 * Scroll listener that requests the next page of approvals.
 */
class ScrollPaginationListener extends PagingScrollListener {
    final ApprovalResponseCallback callback;

    ScrollPaginationListener(ApprovalResponseCallback callback, LinearLayoutManager layoutManager) {
        super(layoutManager);

        this.callback = callback;
    }

    @Override
    public boolean isLastPage() {
        return callback.activity.lastPage;
    }

    @Override
    public boolean isLoading() {
        return callback.activity.loading;
    }

    @Override
    protected void loadNextPage() {
        // loading is set before the request goes out, which blocks further triggers until
        // loadPage's response handler clears it.
        callback.activity.loading = true;
        callback.activity.page += 1;
        callback.activity.loadPage(callback.filterName, callback.filterValue, callback.sortColumn, callback.sortOrder, callback.refId);
    }
}
