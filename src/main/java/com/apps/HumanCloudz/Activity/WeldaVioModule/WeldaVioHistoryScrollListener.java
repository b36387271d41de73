/*
 * Connects PagingScrollListener to the activity's paging state. It reports isLastPage and
 * isLoading from the activity. For the next page it marks loading, increments pageNumber and calls
 * fetchHistory with the filters saved in the callback that created it.
 */
package com.apps.HumanCloudz.Activity.WeldaVioModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

// Loads the next page of history when the list is scrolled further
class WeldaVioHistoryScrollListener extends PagingScrollListener {
    final WeldaVioHistoryCallback callback;

    WeldaVioHistoryScrollListener(WeldaVioHistoryCallback weldaVioHistoryCallback, LinearLayoutManager layoutManager) {

        super(layoutManager);
        callback = weldaVioHistoryCallback;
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
        // isLoading is set before the page increment and the request, so isLoading reports true
        // while this page is in flight; fetchHistory clears it on a successful body.
        callback.activity.isLoading = true;
        callback.activity.pageNumber++;
        callback.activity.fetchHistory(callback.searchText, callback.dateFilter, callback.sortColumn, callback.sortOrder);
    }
}
