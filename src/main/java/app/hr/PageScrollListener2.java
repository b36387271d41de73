/*
 * Drives paging for the approval list through the fragment held by ApprovalCallback2. It reads the
 * fragment's lastPage and loading flags. The next page is fetched with the callback's query, date
 * range and sort field.
 */
package app.hr;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class PageScrollListener2 extends PagingScrollListener {
    final ApprovalCallback2 callback;

    PageScrollListener2(ApprovalCallback2 callback, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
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
        // isLoading reads this flag, so it is true from here on.
        callback.fragment.loading = true;
        callback.fragment.page++;
        callback.fragment.fetchApprovals(callback.query, callback.dateRange, callback.sortField);
    }
}
