/*
 * Connects paging scroll events to the fragment's shared paging state: it reads isLoading and
 * isLastPage from it and, for each next page, marks a load in progress, raises page and calls
 * fetchAttendance.
 */
package app.hr;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class EndlessScrollListener extends PagingScrollListener {
    final FetchCallback callback;

    EndlessScrollListener(FetchCallback callback, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.callback = callback;
    }

    @Override
    public boolean isLoading() {
        return callback.fragment.isLoading;
    }

    @Override
    public boolean isLastPage() {
        return callback.fragment.isLastPage;
    }

    @Override
    protected void loadNextPage() {
        callback.fragment.isLoading = true;
        callback.fragment.page++;
        // Sort comes from the FetchCallback that added this listener, while search text and range
        // are read live.
        callback.fragment.fetchAttendance(callback.fragment.searchView.getQuery()
                .toString(),
                callback.fragment.dateRangeStringForAPICall,
                callback.sortColumn);
    }
}
