/*
 * Scroll listener for the review list. It reports RecruitmentReviewActivity's isLoading and
 * isLastPage flags to PagingScrollListener and loads the next page with the filters kept in the
 * ReviewResponseCallback that created it.
 */
package com.apps.HumanCloudz.Activity.RecruitmentModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class ReviewPaginationListener extends PagingScrollListener {
    final ReviewResponseCallback callback;

    ReviewPaginationListener(ReviewResponseCallback callback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.callback = callback;
    }

    @Override
    public boolean isLoading() {
        return callback.activity.isLoading;
    }

    @Override
    public boolean isLastPage() {
        return callback.activity.isLastPage;
    }

    @Override
    protected void loadNextPage() {
        // Marks loading and advances page before the request; loadReviewPage undoes the page step
        // if the request fails.
        callback.activity.isLoading = true;
        callback.activity.page++;
        callback.activity.loadReviewPage(callback.search, callback.dateRange, callback.sortBy, callback.sortOrder);
    }
}
