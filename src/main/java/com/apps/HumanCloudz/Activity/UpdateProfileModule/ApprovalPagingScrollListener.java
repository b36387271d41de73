/*
 * Fetches further approval pages as the list scrolls, using the paging state kept on the activity
 * that owns the callback. Before each request it marks loading and advances currentPage, then
 * reuses the filters stored in the callback.
 */
package com.apps.HumanCloudz.Activity.UpdateProfileModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class ApprovalPagingScrollListener extends PagingScrollListener {
    final ApprovalLoadCallback callback;

    ApprovalPagingScrollListener(ApprovalLoadCallback callback, LinearLayoutManager layoutManager) {
        super(layoutManager);

        this.callback=callback;
    }

    @Override
    public boolean isLastPage() {
        return callback.activity.isLastPage;
    }

    @Override
    public boolean isLoading() {
        return callback.activity.isLoading;
    }

    @Override
    protected void loadNextPage() {
        callback.activity.isLoading = true;
        callback.activity.currentPage += 1;
        callback.activity.loadNextPage(callback.statusFilter, callback.dateFilter, callback.sortColumn, callback.sortOrder, callback.referenceId);
    }
}
