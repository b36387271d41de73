/*
 * Connects the fragment's paging state to the PagingScrollListener base: the loading and last-page
 * flags are read from LoanHistoryFragment, and loadNextPage sets loading, advances page by one and
 * calls loadLoans with the search text of the callback that created this listener.
 */
package app.hr;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class LoanScrollListener extends PagingScrollListener {
    final LoanPageCallback callback;

    LoanScrollListener(LoanPageCallback tempRef, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.callback = tempRef;
    }

    @Override
    public boolean isLoading() {
        return callback.fragment.loadingMore;
    }

    @Override
    public boolean isLastPage() {
        return callback.fragment.lastPageReached;
    }

    @Override
    protected void loadNextPage() {
        callback.fragment.loadingMore = true;
        callback.fragment.page = callback.fragment.page + 1;
        callback.fragment.loadLoans(callback.searchQuery);
    }
}
