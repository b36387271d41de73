package app.hr;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

/**
 * Requests the next page when the list is scrolled near its end. All paging state lives on the
 * fragment.
 */
class EndlessScrollListener2 extends PagingScrollListener {
    final ClaimHistoryCallback callback;
    EndlessScrollListener2(ClaimHistoryCallback callback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.callback = callback;
    }

    @Override
    public boolean isLoading() {
        return callback.fragment.loading
                ;
    }

    @Override
    public boolean isLastPage() {
        return callback.fragment.lastPageReached;
    }

    @Override
    protected void loadNextPage() {
        // loading is set before the request so further scroll events don't fetch the same page.
        // loadClaims' callbacks clear it.
        callback.fragment.loading = true;
        callback.fragment.pageNumber += 1;
        // Uses the sort captured when the callback was created, but reads search and date range
        // live.
        callback.fragment.loadClaims(callback.fragment.searchView.getQuery().toString(), callback.fragment.dateRange, callback.sortColumn);
    }
}
