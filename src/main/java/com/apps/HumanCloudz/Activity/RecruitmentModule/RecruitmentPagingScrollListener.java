/*
 * Drives paging for the approval list: it reports the activity's loading and last-page flags and
 * fetches the next page with the filters captured in its RecruitmentListCallback.
 */
package com.apps.HumanCloudz.Activity.RecruitmentModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class RecruitmentPagingScrollListener extends PagingScrollListener {
    final RecruitmentListCallback callback;

    RecruitmentPagingScrollListener(RecruitmentListCallback callback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.callback = callback;
    }

    @Override
    public boolean isLastPage() {
        return callback.activity.lastPageReached;
    }

    @Override
    public boolean isLoading() {
        return callback.activity.loadingMore;
    }

    @Override
    protected void loadNextPage() {
        // Set before the request so isLoading returns true until fetchPage's success handler
        // clears it.
        callback.activity.loadingMore = true;
        callback.activity.currentPage++;

        callback.activity.fetchPage(callback.query, callback.dateRange, callback.sortField, callback.sortOrder);
    }
}
