/*
 * Feeds the scroll pager from the report fragment's shared flags. Loading stops while loadingMore
 * or lastPageReached is set, and each next page raises the fragment's page number and reloads with
 * the filters frozen in the PageCallback that created this listener.
 */
package com.apps.HumanCloudz.review.training;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class EndlessScrollListener extends PagingScrollListener {

    final PageCallback callback;

    EndlessScrollListener(PageCallback callback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.callback = callback;
    }

    @Override
    public boolean isLastPage() {
        return callback.fragment.lastPageReached;
    }

    @Override
    public boolean isLoading() {
        return callback.fragment.loadingMore;
    }

    @Override
    protected void loadNextPage() {
        // Set before the request so that isLoading blocks further loads until a loadRaport answer
        // with a body clears it.
        callback.fragment.loadingMore = true;
        callback.fragment.page++;
        callback.fragment.loadRaport(callback.employeeCode, callback.dateRange, callback.sortField, callback.sortOrder, callback.positionQuery);
    }
}
