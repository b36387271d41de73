/*
 * Supplies PagingScrollListener with the fragment's paging flags, read through the LeaveCallback
 * that created it, and loads further pages through fetchLeaves.
 */
package app.hr;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class LeaveScrollListener extends PagingScrollListener {
    final LeaveCallback callback;

    LeaveScrollListener(LeaveCallback callback, LinearLayoutManager layoutManager) {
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
        // loading is set before page is increased, so further scroll events skip the same page
        // until the fetch finishes.
        callback.fragment.loading = true;
        callback.fragment.page += 1;
        String currentQuery = callback.fragment.searchView.getQuery().toString();
        callback.fragment.fetchLeaves(currentQuery, callback.fragment.dateRange, callback.sortBy);
    }
}
