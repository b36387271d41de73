/*
 * Adapts PagingScrollListener to PayrollApprovalActivity by reading isLastPage and isLoadingMore
 * through the callback's activity reference. When the list nears its end it increments pageNumber
 * and calls loadPage with the criteria captured in the callback.
 */
package com.apps.HumanCloudz.Activity.PayrollModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class PayrollPaginationListener extends PagingScrollListener {
    final PayrollResponseCallback callback;

    PayrollPaginationListener(PayrollResponseCallback callback, LinearLayoutManager layoutManager) {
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
        // Setting the flag before the request keeps isLoading true, so further scrolls do not
        // queue another page until loadPage clears it.
        callback.activity.isLoadingMore = true;
        PayrollApprovalActivity activity = callback.activity;
        activity.pageNumber++;
        activity.loadPage(callback.searchQuery, callback.filterValue, callback.sortField, callback.sortOrder);
    }
}
