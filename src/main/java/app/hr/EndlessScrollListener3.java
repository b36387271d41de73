/*
 * Pages a claim list. isLoading and isLastPage report the fragment's loading and lastPage flags.
 * loadNextPage sets loading, advances page, and reloads claims with the current query, the date
 * range and the callback's sortBy.
 */
package app.hr;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

 class EndlessScrollListener3 extends PagingScrollListener {
    private final ClaimPageCallback callback;
    EndlessScrollListener3(ClaimPageCallback callback, LinearLayoutManager layoutManager) {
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
        callback.fragment.loading = true;
        callback.fragment.page ++;
        callback.fragment.loadClaims(callback.fragment.searchView.getQuery().toString(),callback.fragment.dateRange,callback.sortBy);
    }
}
