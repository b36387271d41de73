/*
 * Links the base paging scroll listener to the fragment's shared paging state. The loading and
 * last-page checks read the fragment's flags. Loading the next page marks the fragment as loading,
 * increases its page number and calls requestPage with the filters that the first page was loaded
 * with.
 */
package com.apps.HumanCloudz.Activity.AssessmentModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class ReviewScrollListener extends PagingScrollListener {
    final ReviewCallback callback;

    ReviewScrollListener(ReviewCallback callback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.callback = callback;
    }

    @Override
    public boolean isLoading() {
        return callback.fragment.loading;
    }

    @Override
    public boolean isLastPage() {
        return callback.fragment.lastPage;
    }

    @Override
    protected void loadNextPage() {
        // Set before the request is enqueued; requestPage's callbacks clear it again.
        callback.fragment.loading = true;
        callback.fragment.page++;
        callback.fragment.requestPage(callback.searchQuery, callback.dateFilter, callback.sortField, callback.sortOrder);
    }


}
