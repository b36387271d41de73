/*
 * Drives paging for the approval list by reading the fragment's loading and lastPageReached flags.
 * Before calling loadPage it marks the fragment as loading and advances its page number.
 */
package app.hr;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apps.HumanCloudz.pagination.PagingScrollListener;

class ApproverOvertimeScrollListener extends PagingScrollListener {
    final ApproverOvertimeCallback callback;

    ApproverOvertimeScrollListener(ApproverOvertimeCallback callback, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.callback = callback;
    }

    @Override
    public boolean isLastPage() {
        return callback.fragment.lastPageReached;
    }

    @Override
    public boolean isLoading() {
        return callback.fragment.loading;
    }

    /**
     * The sort comes from the callback, i.e. the sort used for the first page, not the fragment's
     * current sortField.
     */
    @Override
    protected void loadNextPage() {
        callback.fragment.loading = true;
        callback.fragment.page++;
        callback.fragment.loadPage(callback.fragment.searchView.getQuery().toString(),callback.fragment.dateRange,callback.sort);
    }
}
