/*
 * Feeds the fragment's paging state to PagingScrollListener: isLastPage and isLoading read
 * lastPage and loadingMore, and loadNextPage sets loadingMore, increments page and calls fetchPage
 * with the live search text and date range plus the sort column saved in the callback.
 */
package app.hr;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class BusinessTripPagingListener extends PagingScrollListener {
    final BusinessTripPageCallback callback;

    BusinessTripPagingListener(BusinessTripPageCallback callback, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.callback = callback;
    }

    @Override
    public boolean isLastPage() {
        return callback.fragment.lastPage;
    }

    @Override
    public boolean isLoading() {
        return callback.fragment.loadingMore;
    }

    @Override
    protected void loadNextPage() {
        callback.fragment.loadingMore = true;
        callback.fragment.page++;
        callback.fragment
                .fetchPage(callback.fragment.searchView.getQuery().toString(), callback.fragment.dateRange, callback.sortColumn);
    }
}
