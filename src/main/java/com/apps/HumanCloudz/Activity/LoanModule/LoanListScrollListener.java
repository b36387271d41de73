/*
 * Connects RecyclerView scroll paging to the approval screen: the paging checks read the
 * activity's lastPage and loadingMore flags, and loading a page marks the activity as busy,
 * advances pageNumber and calls its loadNextPage with the query captured by the callback.
 */
package com.apps.HumanCloudz.Activity.LoanModule;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class LoanListScrollListener extends PagingScrollListener {
    final LoanListCallback callback;

    LoanListScrollListener(LoanListCallback callback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.callback = callback;
    }

    @Override
    public boolean isLastPage() {
        return callback.activity.lastPage;
    }

    @Override
    public boolean isLoading() {
        return callback.activity.loadingMore;
    }

    @Override
    protected void loadNextPage() {
        // loadingMore is set before the request is sent, so further scrolling does not start a
        // second request for the same page.
        callback.activity.loadingMore = true;
        callback.activity.pageNumber++;
        callback.activity.loadNextPage(
                callback.searchValue,
                callback.sortColumn,
                callback.sortOrder
        );
    }
}
