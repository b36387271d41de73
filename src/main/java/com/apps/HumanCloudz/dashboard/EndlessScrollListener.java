/*
 * Drives next-page loads by reading and updating the paging state kept on the fragment behind its
 * NewsListCallback, fetching each page with that callback's stored query.
 */
package com.apps.HumanCloudz.dashboard;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class EndlessScrollListener extends PagingScrollListener {
    final NewsListCallback callback;
    EndlessScrollListener(NewsListCallback newsListCallback, LinearLayoutManager layoutManager) { super(layoutManager); this.callback = newsListCallback; }

    @Override
    public boolean isLoading() {
        return this.callback.fragment.loadingMore;
    }

    @Override
    public boolean isLastPage() {
        return this.callback.fragment.endReached;
    }

    @Override
    protected void loadNextPage() {
        // Raised before the fetch, so isLoading stays true until fetchNews's success handler
        // clears it.
        this.callback.fragment.loadingMore = true;
        this.callback.fragment.page++;
        this.callback.fragment.fetchNews(this.callback.searchQuery);
    }
}
