/*
 * Pages the review list: paging state lives on the callback's fragment, which this listener reads
 * for last-page and loading checks, advances, and asks to fetch the next page with the callback's
 * current search, date range and sort.
 */
package com.apps.HumanCloudz.review.training;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class EndlessScrollListener2 extends PagingScrollListener {
    final ReviewLoadCallback callback;

    EndlessScrollListener2(ReviewLoadCallback callback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.callback = callback;
    }

    @Override
    public boolean isLastPage() {
        return callback.fragment.lastPage;
    }

    @Override
    public boolean isLoading() {
        return callback.fragment.loading;
    }

    @Override
    protected void loadNextPage() {
        // Set first so isLoading reports true while this page is fetched.
        callback.fragment.loading = true;
        callback.fragment.page++;
        callback.fragment.fetchReviews(callback.searchQuery, callback.dateRangeFilter, callback.sortColumn, callback.sortOrder);
    }
}
