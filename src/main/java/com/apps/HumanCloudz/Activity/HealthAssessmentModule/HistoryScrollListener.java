/*
 * Drives paging for the history list: the PagingScrollListener base gets the layout manager, and
 * this subclass reports the activity's lastPage and loading flags. On loadNextPage it sets
 * loading, advances page and calls fetchHistory with the query the first-page callback captured.
 */
package com.apps.HumanCloudz.Activity.HealthAssessmentModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class HistoryScrollListener extends PagingScrollListener {
    final HistoryResponseCallback callback;

    HistoryScrollListener(HistoryResponseCallback callback, LinearLayoutManager layoutManager) {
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
        callback.activity.loading = true;
        callback.activity.page++;
        callback.activity.fetchHistory(callback.keyword, callback.dateRange, callback.sortColumn, callback.sortOrder);
    }
}
