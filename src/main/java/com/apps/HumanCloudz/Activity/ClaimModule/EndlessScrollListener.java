/*
 * Pages the claim list on scroll, reading and updating the activity's paging fields through the
 * ClaimListCallback2 it holds.
 */
package com.apps.HumanCloudz.Activity.ClaimModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class EndlessScrollListener extends PagingScrollListener {

    final ClaimListCallback2 callback;

    EndlessScrollListener(ClaimListCallback2 callback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.callback = callback;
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
        // Marks loading before advancing page, then requests it with the callback's saved query
        // rather than the activity's current fields.
        callback.activity.isLoading = true;
        callback.activity.page++;
        callback.activity.loadNextPage(
                callback.searchQuery,
                callback.dateRange,
                callback.sortColumn,
                callback.sortOrder);
    }
}
