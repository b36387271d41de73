/*
 * Connects the shared paging scroll base class to AttendanceHistoryFragment's state. It reads the
 * loading and last-page flags from the fragment. loadNextPage sets loading, advances pageNumber
 * and calls fetchAttendance with the live search text and range, but with the sort captured by the
 * HistoryLoadCallback that installed the listener.
 */
package app.hr;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class PaginationScrollListener extends PagingScrollListener {
    final HistoryLoadCallback callback;

    PaginationScrollListener(HistoryLoadCallback callback, LinearLayoutManager layoutManager) {
        super(layoutManager);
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
        callback.fragment.pageNumber++;
        callback.fragment.fetchAttendance(callback.fragment.searchView.getQuery().toString(), callback.fragment.dateRange, callback.sortColumn);
    }
}
