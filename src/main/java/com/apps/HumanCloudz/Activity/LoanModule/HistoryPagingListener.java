/*
 * Turns scrolling to the end of the history list into a request for the next page, reading and
 * updating the paging flags kept on LoanFormHistoryActivity.
 */
package com.apps.HumanCloudz.Activity.LoanModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class HistoryPagingListener extends PagingScrollListener {

    final HistoryCallback callback;

    HistoryPagingListener(HistoryCallback historyCallback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.callback = historyCallback;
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
        // isLoading is set and currentPage raised before the fetch, because fetchHistoryPage sends
        // currentPage as the page number.
        callback.activity.isLoading = true;
        callback.activity.currentPage += 1;
        callback.activity.fetchHistoryPage(callback.search, callback.sortColumn, callback.sortOrder);
    }
}
